// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Items.AIR);
    /**
     * Unknown ids give null, not the pig.
     */
    public static final Registry<EntityType> ENTITY_TYPE = new Registry<>(null);
    static { ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", "air"), Items.AIR); }
}
