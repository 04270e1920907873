/*
 * Hands the command dispatcher to DumpFoodsCommand each time commands are registered.
 */
package com.example.mctierengine;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class EventHandler {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        DumpFoodsCommand.register(event.getDispatcher());
    }
}
