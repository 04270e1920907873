/*
 * Adds an operator-only "/mctier dumpfoods" command that writes every registered food item to a
 * CSV file in the server directory, optionally limited to some mod namespaces. Both command
 * branches call dump, which turns the argument into a namespace set with parseFilter and walks the
 * item registry. It skips items without a FOOD component, ranks each remaining item with the
 * FoodHelper tier checks, and writes all rows in one call. It then reports the row count, or the
 * error, back to the command source.
 */
package com.example.mctierengine;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class DumpFoodsCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Permission level 2 is required; the greedy argument takes the rest of the line, so "a
        // b,c" reaches parseFilter as one string.
        dispatcher.register(Commands.literal("mctier")
                .requires(s -> s.hasPermission(2))
                .then(Commands.literal("dumpfoods")
                        .executes(ctx -> dump(ctx, ""))
                        .then(Commands.argument("modIds", StringArgumentType.greedyString())
                                .executes(ctx -> dump(ctx, StringArgumentType.getString(ctx, "modIds"))))));
    }

    /**
     * The pattern has no colons, so the timestamp can be part of a file name.
     */
    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss");

    private static int dump(CommandContext<CommandSourceStack> ctx, String modIdsArg) {
        Set<String> filter = parseFilter(modIdsArg);
        String timestamp = LocalDateTime.now().format(TS);
        // Sorting through a TreeSet makes the name independent of input order: {"b","a"} gives
        // "a-b", and an empty filter gives "all".
        String filterPart = filter.isEmpty() ? "all" : String.join("-", new TreeSet<>(filter));
        String fileName = "mctier_foods_" + timestamp + "_" + filterPart + ".csv";

        // Two runs in the same second with the same filter build the same name, and the later
        // write replaces the earlier file.
        Path file = ctx.getSource().getServer().getServerDirectory().resolve(fileName);

        List<String> lines = new ArrayList<>();
        lines.add("mod_id,item_id,nutrition,saturation,current_tier");

        int count = 0;
        for (Item item : BuiltInRegistries.ITEM) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            if (id == null) continue;
            // Namespaces must match exactly; a non-empty filter drops every other namespace.
            if (!filter.isEmpty() && !filter.contains(id.getNamespace())) continue;

            FoodProperties food = item.components().get(DataComponents.FOOD);
            if (food == null) continue;

            ItemStack stack = new ItemStack(item);
            // When an item has several tier tags, tier 3 wins over 2 and 2 over 1; "none" means no
            // tier tag.
            String tier = FoodHelper.isTier3(stack) ? "3"
                    : FoodHelper.isTier2(stack) ? "2"
                    : FoodHelper.isTier1(stack) ? "1"
                    : "none";

            // Locale.US keeps the decimal point from turning into a comma, which would split the
            // column; saturation 0.6 prints as "0.60" and id prints in full as "namespace:path".
            lines.add(String.format(Locale.US, "%s,%s,%d,%.2f,%s",
                    id.getNamespace(), id,
                    food.nutrition(), food.saturation(),
                    tier));
            count++;
        }

        try {
            Files.write(file, lines, StandardCharsets.UTF_8);
            // The lambda needs an effectively final copy, and count changes inside the loop.
            int finalCount = count;
            ctx.getSource().sendSuccess(
                    () -> Component.literal("[mctier] Dumped " + finalCount + " foods to " + file.toAbsolutePath()),
                    false);
            // The command result is the number of food rows; a write failure returns 0.
            return count;
        } catch (IOException e) {
            ctx.getSource().sendFailure(Component.literal("[mctier] Failed to write CSV: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Splits on runs of whitespace or commas, so "a, b  c" gives {a, b, c} and duplicates
     * collapse; a leading separator yields an empty token that the isBlank check drops.
     */
    private static Set<String> parseFilter(String arg) {
        Set<String> out = new HashSet<>();
        if (arg == null || arg.isBlank()) return out;
        for (String s : arg.split("[\\s,]+")) {
            if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }
}
