package com.brinotix.evilcraftvengeancemodified;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = evilcraftvengeancemodified.MODID, dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = evilcraftvengeancemodified.MODID, value = Dist.CLIENT)
public class evilcraftvengeancemodifiedclient {

    /**
     * Runs once during client setup. Logs that the mod loaded and the user name taken from the
     * client Minecraft instance.
     */
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        evilcraftvengeancemodified.LOGGER.info("CLIENT - evilcraftvengeancemodified has loaded from Evilcraft");
        evilcraftvengeancemodified.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
