// Stand-in for NeoForge's PlayerEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.*;
import net.neoforged.neoforge.event.entity.*;

public class PlayerEvent {
    public static class PlayerLoggedInEvent extends EntityEvent {
        /**
         * Accepts any Entity, unlike NeoForge's Player.
         */
        public PlayerLoggedInEvent(Entity player) { super(player); }
    }
}
