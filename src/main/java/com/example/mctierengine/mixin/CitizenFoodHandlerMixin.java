package com.example.mctierengine.mixin;

import com.example.mctierengine.FoodHelper;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenFoodHandler;
import com.minecolonies.api.items.IMinecoloniesFoodItem;
import com.minecolonies.core.entity.citizen.citizenhandlers.CitizenFoodHandler;

import java.util.Collection;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CitizenFoodHandler.class)
public abstract class CitizenFoodHandlerMixin {

    /**
     * Replaces the quality count of the food happiness stats with a count that also
     * includes our tiered foods, keeping the original diversity.
     */
    @Inject(method = "getFoodHappinessStats", at = @At("RETURN"), cancellable = true, remap = false)
    private void boostFoodStats(CallbackInfoReturnable<ICitizenFoodHandler.CitizenFoodStats> cir) {
        // The diversity value is taken from the original method's result.
        ICitizenFoodHandler.CitizenFoodStats original = cir.getReturnValue();

        int qualityCount = 0;

        // The handler itself is the ICitizenFoodHandler instance
        ICitizenFoodHandler self = (ICitizenFoodHandler) (Object) this;

        // Count the recently eaten foods that are tiered or MineColonies foods
        Collection<Item> history = self.getLastEatenFoods();
        // A null history gives a quality count of 0.
        if (history != null) {
            // Every entry counts, so a food that appears twice in the history counts twice.
            for (Item item : history) {
                if (isQualityFood(item)) {
                    qualityCount++;
                }
            }
        }

        // The original quality count is replaced by this recount, not added to.
        cir.setReturnValue(new ICitizenFoodHandler.CitizenFoodStats(original.diversity(), qualityCount));
    }

    /**
     * Tag checks need a stack, so a default one-item stack is built. The eaten stack's own
     * component data is not seen.
     */
    private boolean isQualityFood(Item item) {
        ItemStack stack = new ItemStack(item);
        if (FoodHelper.isOurFood(stack)) return true;
        return item instanceof IMinecoloniesFoodItem;
    }
}
