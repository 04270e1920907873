// Stand-in for the game's loader and server.
package example;

import com.example.mctierengine.ExampleMod;
import com.minecolonies.api.items.MinecoloniesFoodItem;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.loading.MixinHost;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class ExampleServer {
    public static CommandDispatcher<CommandSourceStack> dispatcher;

    public static void main(String[] args) throws Exception {
        start();
        dispatcher.execute(String.join(" ", args), new CommandSourceStack(new MinecraftServer(Path.of("")), 4));
    }

    public static void start() throws Exception {
        MixinHost.boot();
        new ExampleMod(BusBuilder.builder().build());
        dispatcher = NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(new CommandDispatcher<>())).getDispatcher();
        Item applePie = register("kitchen:apple_pie", new Item("Apple Pie", new FoodProperties(8, 9.6F)));
        Item riceBowl = register("kitchen:rice_bowl", new Item("Rice Bowl", new FoodProperties(6, 7.2F)));
        register("kitchen:bao_bun", new Item("bao bun", new FoodProperties(8, 9.6F)));
        register("minecolonies:cheddar_cheese", new MinecoloniesFoodItem("Cheddar Cheese", new FoodProperties(5, 6.0F), 1));
        register("minecolonies:manchet_bread", new MinecoloniesFoodItem("Manchet Bread", new FoodProperties(6, 9.6F), 2));
        register("minecolonies:hand_pie", new MinecoloniesFoodItem("Hand Pie", new FoodProperties(8, 12.8F), 3));
        // Tags are bound in code here, while the game loads item tags from datapacks.
        bindTier("tier_1", Items.BREAD, applePie);
        bindTier("tier_2", riceBowl);
        bindTier("tier_3", applePie);
    }

    private static Item register(String id, Item item) { return BuiltInRegistries.ITEM.register(ResourceLocation.tryParse(id), item); }

    private static void bindTier(String tier, Item... items) {
        BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("mctier", tier)), List.of(items));
    }
}
