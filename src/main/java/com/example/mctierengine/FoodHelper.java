/*
 * Sorts items into tiers by the datapack tags mctier:tier_1 to tier_3 and maps tiered items to
 * replacement items for the mixins. isOurFood needs the FOOD component plus any tier tag.
 * getFakeItem tests the tiers from highest to lowest and falls back to vanilla items when the
 * target id is not registered. Tags are read at call time, so results follow whatever datapacks
 * are loaded.
 */
package com.example.mctierengine;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FoodHelper {
    // Datapack tag references
    private static final TagKey<Item> TIER_1_TAG = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("mctier", "tier_1"));
    private static final TagKey<Item> TIER_2_TAG = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("mctier", "tier_2"));
    private static final TagKey<Item> TIER_3_TAG = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("mctier", "tier_3"));

    /**
     * Checks if the ItemStack is a food in one of our tier tags.
     */
    public static boolean isOurFood(ItemStack stack) {
        // An empty stack never counts, whatever its components.
        if (stack.isEmpty()) return false;
        return stack.has(DataComponents.FOOD) && (stack.is(TIER_1_TAG) || stack.is(TIER_2_TAG) || stack.is(TIER_3_TAG));
    }

    public static Item getGuiItem(ItemStack stack) {
        // The restaurant GUI uses the same stand-in item as the food checks
        return getFakeItem(stack);
    }

    public static Item getFakeItem(ItemStack stack) {
        // Tier 3 is checked first, so an item in several tier tags maps to its highest tier.
        if (stack.is(TIER_3_TAG)) return getModItemOrFallback("minecolonies:hand_pie", Items.GOLDEN_CARROT);
        if (stack.is(TIER_2_TAG)) return getModItemOrFallback("minecolonies:manchet_bread", Items.COOKED_BEEF);
        if (stack.is(TIER_1_TAG)) return getModItemOrFallback("minecolonies:cheddar_cheese", Items.BREAD);
        // Untagged stacks keep their own item, so callers can redirect every lookup through here.
        return stack.getItem();
    }

    /**
     * A malformed id falls back; an unknown id comes back from the defaulted item registry as AIR,
     * which also falls back.
     */
    private static Item getModItemOrFallback(String id, Item fallback) {
        ResourceLocation loc = ResourceLocation.tryParse(id);
        if (loc == null) return fallback;
        Item item = BuiltInRegistries.ITEM.get(loc);
        return item == Items.AIR ? fallback : item;
    }

    /**
     * These checks do not enforce any precedence; callers test tier 3 first.
     */
    public static boolean isTier3(ItemStack stack) { return stack.is(TIER_3_TAG); }
    public static boolean isTier2(ItemStack stack) { return stack.is(TIER_2_TAG); }
    public static boolean isTier1(ItemStack stack) { return stack.is(TIER_1_TAG); }
}
