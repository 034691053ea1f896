/*
 * Cancels server-side joins of the vengeance spirit entity unless some player within the
 * configured radius qualifies. A player qualifies by holding an allowed item or a
 * vengeance-enchanted item in either hand, wearing the spectral glasses, or having the vengeance
 * ring in a Curios ring slot. Each player's verdict is cached in a per-UUID map and only
 * recomputed when marked dirty. Equipment changes and logins set that flag, and onEntityJoin
 * clears it after evaluate runs. The enchantment and Curios checks can be switched off in the
 * config; the item and glasses checks always run.
 */
package com.brinotix.evilcraftvengeancemodified;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

@EventBusSubscriber(modid = evilcraftvengeancemodified.MODID)
public class ModEvents {

    private static final ResourceLocation VENGEANCE_SPIRIT =
            ResourceLocation.fromNamespaceAndPath("evilcraft", "vengeance_spirit");

    private static final ResourceLocation VENGEANCE_ENCHANT =
            ResourceLocation.fromNamespaceAndPath("evilcraft", "vengeance");

    private static final ResourceLocation GLASSES =
            ResourceLocation.fromNamespaceAndPath("evilcraft", "spectral_glasses");

    private static final ResourceLocation VENGEANCE_RING =
            ResourceLocation.fromNamespaceAndPath("evilcraft", "vengeance_ring");

    /**
     * Cached verdict for one player: dirty starts true so the first spawn check always evaluates,
     * and eligible only means something once dirty has been cleared.
     */
    private static class PlayerData {
        boolean dirty = true;
        boolean eligible;
    }

    /**
     * Keyed by UUID, so an entry is found again for the same player across ServerPlayer instances.
     */
    private static final ConcurrentHashMap<UUID, PlayerData> DATA = new ConcurrentHashMap<>();

    /**
     * Creates a fresh, dirty entry on first lookup, so callers never get null.
     */
    private static PlayerData get(ServerPlayer p) {
        return DATA.computeIfAbsent(p.getUUID(), k -> new PlayerData());
    }

    @SubscribeEvent
    public static void onEquip(LivingEquipmentChangeEvent event) {
        // Only equipment changes on server-side players invalidate the cache; other living
        // entities are ignored.
        if (event.getEntity() instanceof ServerPlayer p) {
            get(p).dirty = true;
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // A login forces a fresh evaluation, since an existing entry may hold a verdict from an
        // earlier session.
        if (event.getEntity() instanceof ServerPlayer p) {
            get(p).dirty = true;
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {

        Level level = event.getLevel();
        // Client-side joins are left alone; the cast to ServerLevel below depends on this.
        if (level.isClientSide()) return;

        Entity entity = event.getEntity();

        // Every other entity type joins untouched.
        if (entity.getType() != BuiltInRegistries.ENTITY_TYPE.get(VENGEANCE_SPIRIT))
            return;

        ServerLevel serverLevel = (ServerLevel) level;

        double radius = ModConfigData.CHECK_RADIUS.get();
        double r2 = radius * radius;

        Vec3 pos = entity.position();

        // The first eligible player in range ends the method, so players after it are not
        // evaluated and keep their dirty flag.
        for (ServerPlayer player : serverLevel.players()) {

            // Comparing squared values avoids a square root: with radius 32, a player 30 blocks
            // away (900) counts and one 33 away (1089) does not.
            if (player.distanceToSqr(pos) > r2) continue;

            PlayerData data = get(player);

            // Evaluation is lazy, so a flag set by onEquip is only resolved when a spirit tries to
            // spawn nearby.
            if (data.dirty) {
                data.eligible = evaluate(player, serverLevel);
                data.dirty = false;
            }

            if (data.eligible) {
                return; // Allow spawn
            }
        }

        // Reached when no player is in range or none in range is eligible, including a level with
        // no players, so the spirit does not join.
        event.setCanceled(true);
    }

    /**
     * ORs four checks; the config toggles only skip their own check, so with both off the result
     * rests on allowed items and glasses alone.
     */
    private static boolean evaluate(ServerPlayer player, ServerLevel level) {

        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();

        boolean allowed = hasAllowed(main) || hasAllowed(off);
        boolean glasses = hasGlasses(player);

        boolean enchant = false;
        if (ModConfigData.CHECK_VENGEANCE_ENCHANTMENT.get()) {
            enchant = hasVengeance(main, level) || hasVengeance(off, level);
        }

        boolean curios = false;
        if (ModConfigData.CHECK_CURIOS.get()) {
            curios = hasVengeanceRing(player);
        }

        return allowed || glasses || enchant || curios;
    }

    private static boolean hasAllowed(ItemStack stack) {

        if (stack.isEmpty()) return false;

        // IDs are parsed on every call, so config edits apply at the next evaluation. Unparsable
        // entries are skipped, and unknown IDs resolve to air, which the check below keeps from
        // matching.
        for (String id : ModConfigData.ALLOWED_ITEMS.get()) {
            ResourceLocation rl = ResourceLocation.tryParse(id);
            if (rl == null) continue;
            Item item = BuiltInRegistries.ITEM.get(rl);
            if (item != Items.AIR && stack.is(item))
                return true;
        }

        return false;
    }

    private static boolean hasGlasses(ServerPlayer player) {
        ItemStack head = player.getItemBySlot(EquipmentSlot.HEAD);
        // Looked up on each call; an empty head slot never counts.
        Item item = BuiltInRegistries.ITEM.get(GLASSES);
        return !head.isEmpty() && head.is(item);
    }

    @SuppressWarnings("unchecked")
    private static boolean hasVengeance(ItemStack stack, ServerLevel level) {

        if (stack.isEmpty()) return false;

        // A stack without an enchantment component falls back to the empty set, so the loop does
        // nothing.
        ItemEnchantments ench =
                stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);

        // Each key's value() is found by reflection on its runtime class and mapped back to a
        // registry ID through the level's registries. Any exception in that chain, such as a
        // failed cast, drops only the current entry.
        for (Object entryObj : ench.entrySet()) {

            try {
                Map.Entry<?, Integer> entry =
                        (Map.Entry<?, Integer>) entryObj;

                // A level of zero or below is treated as not enchanted.
                if (entry.getValue() <= 0) continue;

                Object holder = entry.getKey();
                Object enchant =
                        holder.getClass().getMethod("value").invoke(holder);

                // Convert Enchantment -> ResourceLocation
                ResourceLocation id =
                        level.registryAccess()
                                .registryOrThrow(Registries.ENCHANTMENT)
                                .getKey((Enchantment) enchant);

                // Matches by registry ID, so any positive level of evilcraft:vengeance qualifies.
                if (VENGEANCE_ENCHANT.equals(id))
                    return true;

            } catch (Exception ignored) {
            }
        }

        return false;
    }

    public static boolean hasVengeanceRing(ServerPlayer player) {

        // Returns before any Curios class is touched when that mod is not loaded.
        if (!ModList.get().isLoaded("curios"))
            return false;

        try {

            Optional<ICuriosItemHandler> optional =
                    CuriosApi.getCuriosInventory(player);

            if (optional.isEmpty())
                return false;

            // Only the "ring" slot type is searched, and each non-empty stack is compared by its
            // item registry ID.
            for (SlotResult slotResult : optional.get().findCurios("ring")) {

                ItemStack stack = slotResult.stack();

                if (stack.isEmpty())
                    continue;

                ResourceLocation id =
                        BuiltInRegistries.ITEM.getKey(stack.getItem());

                if (VENGEANCE_RING.equals(id))
                    return true;
            }

            return false;

        } catch (Exception e) {
            // Any exception from the Curios lookup counts as no ring.
            return false;
        }
    }
}
