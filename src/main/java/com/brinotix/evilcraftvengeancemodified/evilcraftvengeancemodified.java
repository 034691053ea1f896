/*
 * Mod entry point: its constructor registers ModConfigData.SPEC as a common config and logs one
 * line. MODID is the ID that both this class's annotation and ModEvents' subscriber annotation
 * refer to.
 */
package com.brinotix.evilcraftvengeancemodified;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(evilcraftvengeancemodified.MODID)
public class evilcraftvengeancemodified {
    public static final String MODID = "evilcraftvengeancemodified";
    public static final Logger LOGGER = LogUtils.getLogger();

    public evilcraftvengeancemodified(IEventBus modEventBus, ModContainer modContainer) {
        // Register config
        modContainer.registerConfig(
                ModConfig.Type.COMMON,
                ModConfigData.SPEC
        );

        LOGGER.info("[evilcraftvengeancemodified] Mod initialized");
    }

}
