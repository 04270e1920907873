package com.example.mctierengine;

import static org.junit.jupiter.api.Assertions.*;

import com.minecolonies.api.crafting.ItemStorage;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenFoodHandler.CitizenFoodStats;
import com.minecolonies.api.util.FoodUtils;
import com.minecolonies.core.client.gui.modules.building.RestaurantMenuModuleWindow;
import com.minecolonies.core.entity.citizen.citizenhandlers.CitizenFoodHandler;
import example.ExampleServer;
import java.nio.file.*;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.platform.launcher.*;

public class JobsTest {
    /** Starts the game before JUnit loads test classes, whose signatures may name mixin targets. */
    public static class GameLaunch implements LauncherSessionListener {
        public void launcherSessionOpened(LauncherSession session) {
            try {
                ExampleServer.start();
            } catch (Exception e) {
                // The listener method cannot throw checked exceptions, so a failed boot is
                // rethrown wrapped in an unchecked one.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * JUnit gives each test a new empty directory, so a dump test can take the only file in it.
     */
    @TempDir
    Path dir;

    private int run(int permissionLevel, Path serverDirectory, String line) {
        return ExampleServer.dispatcher.execute(line, new CommandSourceStack(new MinecraftServer(serverDirectory), permissionLevel));
    }

    /**
     * Takes the single file in dir, checks that its timestamped name ends with the given filter
     * part, and deletes it so the next call again finds only the newest dump.
     */
    private List<String> dumped(String filterPart) throws Exception {
        Path file = dir.toFile().listFiles()[0].toPath();
        assertTrue(file.getFileName().toString().matches("mctier_foods_\\d{4}(-\\d\\d){2}_\\d\\d(-\\d\\d){2}_" + filterPart + "\\.csv"));
        List<String> rows = Files.readAllLines(file);
        Files.delete(file);
        return rows;
    }

    private static ItemStack stack(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(id)));
    }

    private static List<ItemStorage> storages(String... ids) {
        return Stream.of(ids).map(id -> new ItemStorage(stack(id))).toList();
    }

    @Test
    void dumpsFoodsWithTheirHighestTier() throws Exception {
        // The German locale writes decimals with a comma, so the dot in 9.60 below shows the CSV
        // ignores the default locale.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        // 9 matches the nine registered items that have food: three each from kitchen,
        // minecolonies and minecraft; air has none.
        assertEquals(9, run(2, dir, "mctier dumpfoods"));
        Locale.setDefault(locale);
        List<String> rows = dumped("all");
        // Apple pie is in tier_1 and tier_3 and reports the highest, 3; the untagged bao bun
        // reports none.
        assertEquals(List.of("mod_id,item_id,nutrition,saturation,current_tier", "kitchen,kitchen:apple_pie,8,9.60,3",
                "kitchen,kitchen:rice_bowl,6,7.20,2", "kitchen,kitchen:bao_bun,8,9.60,none"), rows.subList(0, 4));
        assertEquals("minecraft,minecraft:bread,5,6.00,1", rows.get(7));
        // Commas and runs of spaces both separate namespaces, and the repeated minecraft counts
        // once: 3 kitchen plus 3 minecraft foods give 6, and the name part is kitchen-minecraft.
        assertEquals(6, run(2, dir, "mctier dumpfoods minecraft, kitchen  minecraft"));
        assertTrue(dumped("kitchen-minecraft").stream().skip(1).allMatch(row -> row.matches("(kitchen|minecraft),.*")));
    }

    @Test
    void dumpRefusesNonOperatorsAndFailsOnAnUnwritableDirectory() {
        // Level 1 fails the operator requirement, so the dispatcher finds no node and throws.
        assertThrows(IllegalArgumentException.class, () -> run(1, dir, "mctier dumpfoods"));
        // A server directory that does not exist makes the command return 0 with nothing written.
        assertEquals(0, run(2, dir.resolve("missing"), "mctier dumpfoods"));
        assertEquals(0, dir.toFile().list().length);
    }

    @Test
    void foodHappinessQualityCountsTieredFoods() {
        CitizenFoodHandler handler = new CitizenFoodHandler();
        Stream.of("kitchen:apple_pie", "kitchen:apple_pie", "minecolonies:cheddar_cheese", "kitchen:bao_bun")
                .forEach(id -> handler.addLastEaten(stack(id).getItem()));
        // Diversity is 3 distinct items; quality is 3 because both tagged apple pies count along
        // with the tier 1 cheese, while the untagged bao bun does not.
        assertEquals(new CitizenFoodStats(3, 3), handler.getFoodHappinessStats());
    }

    @Test
    void tieredFoodValueIgnoresSaturation() {
        ItemStack pie = stack("kitchen:apple_pie");
        ItemStack bao = stack("kitchen:bao_bun");
        // Tagged apple pie gives 8 × 1.5 / 1.2 = 10 with its saturation dropped; untagged bao bun
        // keeps (8 + 9.6) × 1.5 = 26.4, with a looser tolerance because 9.6F is a float.
        assertEquals(8 * 1.5 / 1.2, FoodUtils.getFoodValue(pie, pie.getFoodProperties(null), 0.5), 1e-9);
        assertEquals((8 + 9.6) * 1.5, FoodUtils.getFoodValue(bao, bao.getFoodProperties(null), 0.5), 1e-5);
    }

    @Test
    void citizensChooseTieredFoods() {
        List<ItemStorage> foods = storages("minecolonies:cheddar_cheese", "kitchen:apple_pie");
        // Apple pie's tag tier 3 beats the cheese's tier 1, so that very storage is returned.
        assertSame(foods.get(1), FoodUtils.getBestFoodForCitizen(foods));
        assertTrue(FoodUtils.checkForFoodInBuilding(storages("kitchen:rice_bowl", "kitchen:apple_pie")));
        assertFalse(FoodUtils.checkForFoodInBuilding(storages("kitchen:bao_bun", "minecraft:cooked_beef")));
    }

    @Test
    void restaurantWarnsOnlyOfUntaggedFoods() {
        RestaurantMenuModuleWindow window = new RestaurantMenuModuleWindow(storages("kitchen:apple_pie", "minecraft:cooked_beef"));
        window.updateStockList();
        assertEquals(storages("minecraft:cooked_beef"), window.warnings);
    }

    @Test
    void restaurantSortsHigherTiersFirstThenByNutritionThenByName() {
        RestaurantMenuModuleWindow window = new RestaurantMenuModuleWindow(storages("minecraft:golden_carrot", "minecraft:cooked_beef",
                "kitchen:bao_bun", "kitchen:rice_bowl", "minecolonies:hand_pie", "kitchen:apple_pie"));
        window.applySorting();
        // Tier 3 first, apple pie before hand pie by name at equal nutrition 8, then rice bowl at
        // tier 2, then untagged foods by nutrition; bao bun precedes Cooked Beef, which a
        // case-sensitive name order would reverse.
        assertEquals(storages("kitchen:apple_pie", "minecolonies:hand_pie", "kitchen:rice_bowl", "kitchen:bao_bun", "minecraft:cooked_beef",
                "minecraft:golden_carrot"), window.stock);
    }
}
