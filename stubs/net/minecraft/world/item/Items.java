// Minecraft stand-in: vanilla items with their food values.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Item AIR = register("air", "Air", null);
    public static final Item BREAD = register("bread", "Bread", new FoodProperties(5, 6.0F));
    public static final Item COOKED_BEEF = register("cooked_beef", "Cooked Beef", new FoodProperties(8, 12.8F));
    public static final Item GOLDEN_CARROT = register("golden_carrot", "Golden Carrot", new FoodProperties(6, 14.4F));

    private static Item register(String path, String name, FoodProperties food) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", path), new Item(name, food));
    }
}
