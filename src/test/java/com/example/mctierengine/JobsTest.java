package com.example.mctierengine;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleServer;
import java.nio.file.*;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.platform.launcher.*;

public class JobsTest {
    /** Starts the game once, before JUnit loads test classes. */
    public static class GameLaunch implements LauncherSessionListener {
        public void launcherSessionOpened(LauncherSession session) {
            try {
                ExampleServer.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @TempDir
    Path dir;

    private int run(int permissionLevel, Path serverDirectory, String line) {
        return ExampleServer.dispatcher.execute(line, new CommandSourceStack(new MinecraftServer(serverDirectory), permissionLevel));
    }

    private List<String> dumped(String filterPart) throws Exception {
        Path file = dir.toFile().listFiles()[0].toPath();
        assertTrue(file.getFileName().toString().matches("mctier_foods_\\d{4}(-\\d\\d){2}_\\d\\d(-\\d\\d){2}_" + filterPart + "\\.csv"));
        List<String> rows = Files.readAllLines(file);
        Files.delete(file);
        return rows;
    }

    @Test
    void dumpsFoodsWithTheirHighestTier() throws Exception {
        assertEquals(9, run(2, dir, "mctier dumpfoods"));
        List<String> rows = dumped("all");
        assertEquals(List.of("mod_id,item_id,nutrition,saturation,current_tier", "kitchen,kitchen:apple_pie,8,9.60,3",
                "kitchen,kitchen:rice_bowl,6,7.20,2", "kitchen,kitchen:bao_bun,8,9.60,none"), rows.subList(0, 4));
        assertEquals("minecraft,minecraft:bread,5,6.00,1", rows.get(7));
        assertEquals(6, run(2, dir, "mctier dumpfoods minecraft, kitchen  minecraft"));
        assertTrue(dumped("kitchen-minecraft").stream().skip(1).allMatch(row -> row.matches("(kitchen|minecraft),.*")));
    }

    @Test
    void dumpRefusesNonOperatorsAndFailsOnAnUnwritableDirectory() {
        assertThrows(IllegalArgumentException.class, () -> run(1, dir, "mctier dumpfoods"));
        assertEquals(0, run(2, dir.resolve("missing"), "mctier dumpfoods"));
        assertEquals(0, dir.toFile().list().length);
    }
}
