// Stand-in for the Curios API.
package top.theillusivec4.curios.api;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.type.capability.*;

public class CuriosApi {
    private static final Map<UUID, Map<String, ItemStack>> SLOTS = new HashMap<>();
    public static void setStackInSlot(Entity entity, String slotType, ItemStack stack) { SLOTS.computeIfAbsent(entity.getUUID(), id -> new HashMap<>()).put(slotType, stack); }

    public static Optional<ICuriosItemHandler> getCuriosInventory(Entity entity) {
        Map<String, ItemStack> slots = SLOTS.getOrDefault(entity.getUUID(), Map.of());
        // Always present, whereas Curios gives empty for entities lacking a curios inventory.
        return Optional.of(types -> Arrays.stream(types).map(slots::get).filter(Objects::nonNull).map(SlotResult::new).toList());
    }
}
