/*
 * Holds per-player flags for allowed item, vengeance enchantment and vengeance ring, plus a dirty
 * marker, in a static map keyed by UUID. get creates an entry on first use with dirty set, and
 * markDirty sets that flag on an existing or new entry.
 */
package com.brinotix.evilcraftvengeancemodified;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

public class PlayerGearSnapshot {

    public boolean allowedItem;
    public boolean vengeanceEnchant;
    public boolean vengeanceRing;

    public boolean dirty = true;

    private static final ConcurrentHashMap<UUID, PlayerGearSnapshot> CACHE
            = new ConcurrentHashMap<>();

    public static PlayerGearSnapshot get(ServerPlayer player) {
        return CACHE.computeIfAbsent(player.getUUID(), id -> new PlayerGearSnapshot());
    }

    public static void markDirty(ServerPlayer player) {
        get(player).dirty = true;
    }
}
