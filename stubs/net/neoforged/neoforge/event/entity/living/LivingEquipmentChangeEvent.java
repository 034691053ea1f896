// Stand-in for NeoForge's LivingEquipmentChangeEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.neoforged.neoforge.event.entity.*;

/**
 * Lacks NeoForge's slot and item fields.
 */
public class LivingEquipmentChangeEvent extends EntityEvent {
    public LivingEquipmentChangeEvent(Entity entity) { super(entity); }
}
