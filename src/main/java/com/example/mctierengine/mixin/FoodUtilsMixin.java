/*
 * Changes how FoodUtils scores and picks food when tiered items are involved. The head injection
 * in getFoodValue returns its own value for stacks that pass isOurFood and leaves other stacks to
 * the original code. The redirect makes two selection methods see getFakeItem's item instead of
 * the stored item.
 */
package com.example.mctierengine.mixin;

import com.example.mctierengine.FoodHelper;
import com.minecolonies.api.crafting.ItemStorage;
import com.minecolonies.api.util.FoodUtils;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FoodUtils.class)
public class FoodUtilsMixin {

    @Inject(method = "getFoodValue", at = @At("HEAD"), cancellable = true, remap = false)
    private static void forceGoodFoodValue(ItemStack stack, FoodProperties food, double research, CallbackInfoReturnable<Double> cir) {
        // Any throwable is caught and ignored, so the original getFoodValue then runs unchanged.
        try {
            if (food == null || stack.isEmpty()) return;
            if (FoodHelper.isOurFood(stack)) {
                // Value from nutrition and research only; saturation is ignored for tiered foods
                double value = food.nutrition() * (1.0 + research) / 1.2;
                cir.setReturnValue(value);
            }
        } catch (Throwable e) { }
    }

    /**
     * Every ItemStorage.getItem() call inside both methods goes through getFakeItem; untagged
     * stacks still return their own item.
     */
    @Redirect(method = {"getBestFoodForCitizen", "checkForFoodInBuilding"}, at = @At(value = "INVOKE", target = "Lcom/minecolonies/api/crafting/ItemStorage;getItem()Lnet/minecraft/world/item/Item;", remap = false), remap = false)
    private static Item redirectItemStorageCheck(ItemStorage storage) {
        return FoodHelper.getFakeItem(storage.getItemStack());
    }
}
