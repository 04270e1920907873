// Minecraft stand-in: a server is only its directory here.
package net.minecraft.server;

import java.nio.file.Path;

public record MinecraftServer(Path serverDirectory) {
    public Path getServerDirectory() { return serverDirectory; }
}
