package com.example.jerichomod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;
import net.minecraftforge.fml.ModLoader;

/**
 * A fresh world in the stand-in's host, with the mod loaded as the loader loads it.
 */
final class Host {
    final Main main;

    Host() {
        // The mod is loaded before the host is built, so its registries are filled before the
        // world exists.
        ModLoader.load();
        main = new Main();
    }

    /**
     * A launcher at 2 64 0 facing east linked to a console at 4 64 0, the player at 0 64 0 facing
     * east with the linker in hand.
     */
    static Host linked() {
        Host host = new Host();
        // Using 2 63 0 and 4 63 0 places each block on top of them, at 2 64 0 and 4 64 0. The
        // linker is then used on the launcher first, then on the console.
        host.run("at 0 64 0 east", "give missile_launcher", "use 2 63 0", "give targeting_console", "use 4 63 0",
                "give linker", "use 2 64 0", "use 4 64 0");
        return host;
    }

    /**
     * Runs the typed commands and returns what they printed.
     */
    String run(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String command : commands) {
                main.run(command);
            }
        } finally {
            // System.out is restored even when a command throws, so later output is not captured.
            System.setOut(out);
        }
        return printed.toString();
    }
}
