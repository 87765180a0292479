/*
 * Holds every tunable value of the plugin and the codec that reads and writes them. Nine floats
 * give the amount added to stamina, health or both on each tick for each shard tier. One boolean
 * decides whether shard crafting is gated, and two more fields shape the denial message. CODEC
 * pairs each field with a key of the same spelling, a setter lambda for decoding and a getter for
 * encoding. Instances come from ConfigManager::new, so every field starts at its initializer
 * before decoded keys are applied.
 */
package HF.Config;

import com.hypixel.hytale.codec.KeyedCodec;
import com.hypixel.hytale.codec.builder.BuilderCodec;

public class ConfigManager {
    public static final BuilderCodec<ConfigManager> CODEC;

    /**
     * Stamina added on each tick while the matching stamina shard is active; at the tier 1 default
     * of 0.04, one hundred ticks give 4 stamina.
     */
    private float Stamina_level_1 = 0.04f;
    private float Stamina_level_2 = 0.06f;
    private float Stamina_level_3 = 0.09f;

    /**
     * Health added per tick for the three health shard tiers; tier 3 at 0.38 gives 38 health over
     * one hundred ticks, nine and a half times stamina tier 1.
     */
    private float Health_level_1 = 0.18f;
    private float Health_level_2 = 0.28f;
    private float Health_level_3 = 0.38f;

    /**
     * Stamina part of the vigor shards, kept under separate keys from the plain stamina tiers even
     * though the defaults match, so changing one set leaves the other alone.
     */
    private float Vigor_Stamina_level_1 = 0.04f;
    private float Vigor_Stamina_level_2 = 0.06f;
    private float Vigor_Stamina_level_3 = 0.09f;

    /**
     * Health part of the vigor shards, applied in the same tick as the vigor stamina amount of the
     * same tier.
     */
    private float Vigor_Health_level_1 = 0.18f;
    private float Vigor_Health_level_2 = 0.28f;
    private float Vigor_Health_level_3 = 0.38f;

    /**
     * Read once in Main.setup: true leaves crafting unfiltered, and false registers the packet
     * filter that checks shards.craft permissions; changing it later does not add or remove the
     * filter.
     */
    private boolean CanItemcrafting = true;
    /**
     * Controls only whether the denied player gets a message; the craft is blocked either way.
     */
    private boolean PlayerMessageEvent = true;
    /**
     * Sent through Message.raw when a craft is denied and PlayerMessageEvent is true.
     */
    private String PlayerWarningMessage = "[Server] You can't craft this item";

    public boolean isPlayerMessageEvent() {
        return PlayerMessageEvent;
    }

    public String getPlayerWarningMessage() {
        return PlayerWarningMessage;
    }

    public boolean isCanItemcrafting() {
        return CanItemcrafting;
    }

    /**
     * These getters double as the encoders in CODEC, so renaming or removing one breaks the
     * matching append below.
     */
    public float getStamina_level_1() {
        return Stamina_level_1;
    }

    public float getStamina_level_2(){return Stamina_level_2;}

    public float getStamina_level_3(){return Stamina_level_3;}

    public float getHealth_level_1(){return Health_level_1;}

    public float getHealth_level_2(){return Health_level_2;}

    public float getHealth_level_3(){return Health_level_3;}

    public float getVigor_Stamina_level_1() {return Vigor_Stamina_level_1;}

    public float getVigor_Stamina_level_2(){return Vigor_Stamina_level_2;}

    public float getVigor_Stamina_level_3(){return Vigor_Stamina_level_3;}

    public float getVigor_Health_level_1(){return Vigor_Health_level_1;}

    public float getVigor_Health_level_2(){return Vigor_Health_level_2;}

    public float getVigor_Health_level_3(){return Vigor_Health_level_3;}

    static {
        // Each append takes the file key, a setter used when decoding and a getter used when
        // encoding. A new field needs all three plus its own append, and the key strings must
        // match the file exactly.
        CODEC = BuilderCodec.builder(ConfigManager.class,ConfigManager::new)
                .append(new KeyedCodec<Boolean>("CanItemcrafting", BuilderCodec.BOOLEAN), (configManager, CanItemcrafting) -> {
                    configManager.CanItemcrafting = CanItemcrafting;
                }, ConfigManager::isCanItemcrafting).add()
                .append(new KeyedCodec<Boolean>("PlayerMessageEvent", BuilderCodec.BOOLEAN), (configManager, PlayerMessageEvent) -> {
                    configManager.PlayerMessageEvent = PlayerMessageEvent;
                }, ConfigManager::isPlayerMessageEvent).add()
                .append(new KeyedCodec<String>("PlayerWarningMessage", BuilderCodec.STRING), (configManager, PlayerWarningMessage) -> {
                    configManager.PlayerWarningMessage = PlayerWarningMessage;
                }, ConfigManager::getPlayerWarningMessage).add()
                .append(new KeyedCodec<Float>("Stamina_level_1", BuilderCodec.FLOAT), (configManager, Stamina_level_1) -> {
                    configManager.Stamina_level_1 = Stamina_level_1;
                }, ConfigManager::getStamina_level_1).add()
                .append(new KeyedCodec<Float>("Stamina_level_2", BuilderCodec.FLOAT), (configManager, Stamina_level_2) -> {
                    configManager.Stamina_level_2 = Stamina_level_2;
                }, ConfigManager::getStamina_level_2).add()
                .append(new KeyedCodec<Float>("Stamina_level_3", BuilderCodec.FLOAT), (configManager, Stamina_level_3) -> {
                    configManager.Stamina_level_3 = Stamina_level_3;
                }, ConfigManager::getStamina_level_3).add()
                .append(new KeyedCodec<Float>("Health_level_1", BuilderCodec.FLOAT), (configManager, Health_level_1) -> {
                    configManager.Health_level_1 = Health_level_1;
                }, ConfigManager::getHealth_level_1).add()
                .append(new KeyedCodec<Float>("Health_level_2", BuilderCodec.FLOAT), (configManager, Health_level_2) -> {
                    configManager.Health_level_2 = Health_level_2;
                }, ConfigManager::getHealth_level_2).add()
                .append(new KeyedCodec<Float>("Health_level_3", BuilderCodec.FLOAT), (configManager, Health_level_3) -> {
                    configManager.Health_level_3 = Health_level_3;
                }, ConfigManager::getHealth_level_3).add()
                .append(new KeyedCodec<Float>("Vigor_Stamina_level_1", BuilderCodec.FLOAT), (configManager, Vigor_Stamina_level_1) -> {
                    configManager.Vigor_Stamina_level_1 = Vigor_Stamina_level_1;
                }, ConfigManager::getVigor_Stamina_level_1).add()
                .append(new KeyedCodec<Float>("Vigor_Stamina_level_2", BuilderCodec.FLOAT), (configManager, Vigor_Stamina_level_2) -> {
                    configManager.Vigor_Stamina_level_2 = Vigor_Stamina_level_2;
                }, ConfigManager::getVigor_Stamina_level_2).add()
                .append(new KeyedCodec<Float>("Vigor_Stamina_level_3", BuilderCodec.FLOAT), (configManager, Vigor_Stamina_level_3) -> {
                    configManager.Vigor_Stamina_level_3 = Vigor_Stamina_level_3;
                }, ConfigManager::getVigor_Stamina_level_3).add()
                .append(new KeyedCodec<Float>("Vigor_Health_level_1", BuilderCodec.FLOAT), (configManager, Vigor_Health_level_1) -> {
                    configManager.Vigor_Health_level_1 = Vigor_Health_level_1;
                }, ConfigManager::getVigor_Health_level_1).add()
                .append(new KeyedCodec<Float>("Vigor_Health_level_2", BuilderCodec.FLOAT), (configManager, Vigor_Health_level_2) -> {
                    configManager.Vigor_Health_level_2 = Vigor_Health_level_2;
                }, ConfigManager::getVigor_Health_level_2).add()
                .append(new KeyedCodec<Float>("Vigor_Health_level_3", BuilderCodec.FLOAT), (configManager, Vigor_Health_level_3) -> {
                    configManager.Vigor_Health_level_3 = Vigor_Health_level_3;
                }, ConfigManager::getVigor_Health_level_3).add()
                .build();

    }

}
