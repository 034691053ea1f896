// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.world.item.enchantment.*;

public record ItemStack(Item item, ItemEnchantments enchantments) {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, ItemEnchantments.EMPTY);

    public Item getItem() { return item; }
    /**
     * Stacks have no count here, whereas the game's isEmpty also holds for count zero.
     */
    public boolean isEmpty() { return item == Items.AIR; }
    public boolean is(Item other) { return item == other; }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
        return type == DataComponents.ENCHANTMENTS ? (T) enchantments : defaultValue;
    }
}
