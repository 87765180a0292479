// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.logger;

import java.util.logging.Level;

/** Prints to the console under the name of the class that made it. */
public class HytaleLogger {
    private final String name;

    private HytaleLogger(String name) {
        this.name = name;
    }

    public static HytaleLogger forEnclosingClass() {
        return new HytaleLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getSimpleName());
    }

    public Api at(Level level) {
        return message -> System.out.println("[" + level + "] [" + name + "] " + message);
    }

    public interface Api {
        void log(String message);
    }
}
