// MineColonies stand-in: a colony food item of a given tier.
package com.minecolonies.api.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class MinecoloniesFoodItem extends Item implements IMinecoloniesFoodItem {
    private final int tier;

    public MinecoloniesFoodItem(String name, FoodProperties food, int tier) {
        super(name, food);
        this.tier = tier;
    }

    public int getTier() { return tier; }
}
