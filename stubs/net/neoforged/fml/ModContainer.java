// Stand-in for NeoForge's ModContainer.
package net.neoforged.fml;

import java.nio.file.*;

import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public record ModContainer(String modId, Path configDir) {
    /**
     * Loads immediately, where NeoForge loads later.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml")); }
}
