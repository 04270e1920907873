// MineColonies stand-in.
package com.minecolonies.api.crafting;

import net.minecraft.world.item.*;

public record ItemStorage(ItemStack stack) {
    public Item getItem() { return stack.getItem(); }
    public ItemStack getItemStack() { return stack; }
}
