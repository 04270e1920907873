// MineColonies stand-in: the restaurant menu window without drawing.
package com.minecolonies.core.client.gui.modules.building;

import com.minecolonies.api.crafting.ItemStorage;
import com.minecolonies.api.items.IMinecoloniesFoodItem;

import java.util.*;

public class RestaurantMenuModuleWindow {
    public final List<ItemStorage> stock;
    public final List<ItemStorage> warnings = new ArrayList<>();

    public RestaurantMenuModuleWindow(List<ItemStorage> stock) { this.stock = new ArrayList<>(stock); }

    public void updateStockList() {
        warnings.clear();
        for (ItemStorage storage : stock) {
            if (!(storage.getItem() instanceof IMinecoloniesFoodItem)) warnings.add(storage);
        }
    }

    public void applySorting() { stock.sort(Comparator.comparing(storage -> storage.getItemStack().getHoverName().getString())); }
}
