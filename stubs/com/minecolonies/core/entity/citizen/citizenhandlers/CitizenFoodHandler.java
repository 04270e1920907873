// MineColonies stand-in: a citizen's last ten foods, oldest dropped first.
package com.minecolonies.core.entity.citizen.citizenhandlers;

import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenFoodHandler;
import com.minecolonies.api.items.IMinecoloniesFoodItem;

import java.util.*;

import net.minecraft.world.item.Item;

public class CitizenFoodHandler implements ICitizenFoodHandler {
    private final Deque<Item> lastEatenFoods = new ArrayDeque<>();

    public void addLastEaten(Item item) {
        if (lastEatenFoods.size() == 10) lastEatenFoods.removeFirst();
        lastEatenFoods.addLast(item);
    }

    public Collection<Item> getLastEatenFoods() { return lastEatenFoods; }

    public CitizenFoodStats getFoodHappinessStats() {
        long quality = lastEatenFoods.stream().filter(IMinecoloniesFoodItem.class::isInstance).count();
        return new CitizenFoodStats(new HashSet<>(lastEatenFoods).size(), (int) quality);
    }
}
