// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;

public record ItemStack(Item item) {
    /**
     * Only air is empty; Minecraft also empties stacks of count zero.
     */
    public boolean isEmpty() { return item == Items.AIR; }
    public boolean has(Class<?> type) { return item.components().containsKey(type); }
    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.is(tag, item); }
    public Item getItem() { return item; }
    public Component getHoverName() { return Component.literal(item.name); }
    public FoodProperties getFoodProperties(Object entity) { return item.components().get(DataComponents.FOOD); }
}
