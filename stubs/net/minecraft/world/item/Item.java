// Minecraft stand-in: food is the one data component here.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;

public class Item {
    final String name;
    private final Map<Class<?>, FoodProperties> components;

    public Item(String name, FoodProperties food) {
        this.name = name;
        components = food == null ? Map.of() : Map.of(DataComponents.FOOD, food);
    }

    public Map<Class<?>, FoodProperties> components() { return components; }
}
