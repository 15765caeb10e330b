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
        ModLoader.load();
        main = new Main();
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
            System.setOut(out);
        }
        return printed.toString();
    }
}
