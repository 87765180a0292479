/*
 * Wires the plugin together at startup. The constructor binds the "Config" file through
 * ConfigManager.CODEC into a static holder. setup registers the shard regeneration system with
 * that same holder, and installs the craft filter only when CanItemcrafting is false. getConfig
 * lets static code such as the filter read the current values.
 */
package HF;

import HF.Config.ConfigManager;
import HF.Systems.ShardsSystems;
import HF.Systems.packetListener;

import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.plugin.JavaPluginInit;
import com.hypixel.hytale.server.core.util.Config;

import java.util.logging.Level;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public class Main extends JavaPlugin {

    private static Config<ConfigManager> config;
    public Main(@NonNullDecl JavaPluginInit init) {
        super(init);
        config = this.withConfig("Config", ConfigManager.CODEC);

    }

    @Override
    protected void setup() {
        config.save();
        super.setup();
        this.getEntityStoreRegistry().registerSystem(new ShardsSystems(config));
        if (!config.get().isCanItemcrafting()){
            packetListener.registerCraftFilter();
        }
    }

    @Override
    protected void start() {
        this.getLogger().at(Level.INFO).log("Passive Regeneration Shards Launched");
    }

    public static ConfigManager getConfig() {
        return config.get();
    }


}
