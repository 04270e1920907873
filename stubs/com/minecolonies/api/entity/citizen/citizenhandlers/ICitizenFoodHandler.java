// MineColonies stand-in.
package com.minecolonies.api.entity.citizen.citizenhandlers;

import java.util.Collection;

import net.minecraft.world.item.Item;

public interface ICitizenFoodHandler {
    record CitizenFoodStats(int diversity, int quality) {}

    Collection<Item> getLastEatenFoods();

    CitizenFoodStats getFoodHappinessStats();
}
