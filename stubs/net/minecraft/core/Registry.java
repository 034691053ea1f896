// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<ResourceLocation, T> values = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();
    private final T defaultValue;
    public Registry(T defaultValue) { this.defaultValue = defaultValue; }
    public T get(ResourceLocation id) { return values.getOrDefault(id, defaultValue); }
    public ResourceLocation getKey(T value) { return keys.get(value); }
    public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }

    /**
     * Replaces a repeated id silently, whereas game registries throw on duplicates.
     */
    public void register(ResourceLocation id, T value) {
        values.put(id, value);
        keys.put(value, id);
    }
}
