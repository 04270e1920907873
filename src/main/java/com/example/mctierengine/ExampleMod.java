/*
 * Mod entry point; registering the EventHandler class, not an instance, subscribes only its static
 * listeners to the game bus.
 */
package com.example.mctierengine;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod("mctier_engine")
public class ExampleMod {

    public ExampleMod(IEventBus modEventBus) {
        // Register the main game bus events
        NeoForge.EVENT_BUS.register(EventHandler.class);
    }
}
