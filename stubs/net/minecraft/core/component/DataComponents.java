// Minecraft stand-in: a data component is keyed by its class.
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;

public class DataComponents {
    public static final Class<FoodProperties> FOOD = FoodProperties.class;
}
