// MineColonies stand-in: only colony foods count.
package com.minecolonies.api.util;

import com.minecolonies.api.crafting.ItemStorage;
import com.minecolonies.api.items.IMinecoloniesFoodItem;

import java.util.List;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

public class FoodUtils {
    public static double getFoodValue(ItemStack stack, FoodProperties food, double research) {
        return (food.nutrition() + food.saturation()) * (1.0 + research);
    }

    public static ItemStorage getBestFoodForCitizen(List<ItemStorage> foods) {
        ItemStorage best = null;
        int bestTier = 0;
        for (ItemStorage storage : foods) {
            if (storage.getItem() instanceof IMinecoloniesFoodItem food && food.getTier() > bestTier) {
                best = storage;
                bestTier = food.getTier();
            }
        }
        return best;
    }

    public static boolean checkForFoodInBuilding(List<ItemStorage> stock) {
        for (ItemStorage storage : stock) {
            if (storage.getItem() instanceof IMinecoloniesFoodItem) return true;
        }
        return false;
    }
}
