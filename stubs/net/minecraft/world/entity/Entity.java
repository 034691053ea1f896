// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType type;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position;

    public Entity(EntityType type, Vec3 position) {
        this.type = type;
        this.position = position;
    }

    public EntityType getType() { return type; }
    public UUID getUUID() { return uuid; }
    public Vec3 position() { return position; }
    /**
     * Only stores the position, unlike Minecraft, which also refreshes the bounding box.
     */
    public void setPos(Vec3 position) { this.position = position; }

    public double distanceToSqr(Vec3 to) {
        double dx = position.x() - to.x(), dy = position.y() - to.y(), dz = position.z() - to.z();
        return dx * dx + dy * dy + dz * dz;
    }
}
