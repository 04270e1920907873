// Brigadier stand-in: a node whose requirement the source fails is not there.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", true);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) {
        Map<String, String> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (String rest = input.strip(); !rest.isEmpty(); ) {
            String word = rest.split("\\s+", 2)[0];
            // The first matching child wins, so a greedy argument registered before a literal
            // sibling takes its word; Brigadier prefers the literal and throws
            // CommandSyntaxException, not IllegalArgumentException.
            node = node.children.stream().filter(child -> child.requirement.test(source) && (!child.literal || child.name.equals(word)))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown command: " + input));
            if (!node.literal) arguments.put(node.name, rest); // a greedy argument takes the rest of the line
            rest = node.literal ? rest.substring(word.length()).strip() : "";
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
