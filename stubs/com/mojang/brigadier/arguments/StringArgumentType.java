// Brigadier stand-in: the greedy string argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    public static StringArgumentType greedyString() { return new StringArgumentType(); }
    /**
     * An unknown name gives null here; Brigadier throws.
     */
    public static String getString(CommandContext<?> context, String name) { return context.arguments().get(name); }
}
