// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();
    /**
     * Holds only an empty enchantment registry, unlike the game.
     */
    private final RegistryAccess registryAccess = new RegistryAccess(Map.of(Registries.ENCHANTMENT, new Registry<>(null)));
    public boolean isClientSide() { return false; }
    public List<ServerPlayer> players() { return players; }
    public RegistryAccess registryAccess() { return registryAccess; }
}
