/*
 * Defines a NeoForge config spec with one "general" section holding a radius, a list of item IDs
 * and two toggles. The static block builds each value on one builder and then seals them into
 * SPEC, and ModEvents reads them through get() on each check.
 */
package com.brinotix.evilcraftvengeancemodified;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfigData {

    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.DoubleValue CHECK_RADIUS;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ALLOWED_ITEMS;
    public static final ModConfigSpec.BooleanValue CHECK_VENGEANCE_ENCHANTMENT;
    public static final ModConfigSpec.BooleanValue CHECK_CURIOS;

    static {
        // All four values are defined between push and pop, so they sit under general; build()
        // must come after the last define.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("general");

        // ModEvents squares this value to compare against squared distances, so the default 32
        // becomes 1024.
        CHECK_RADIUS = builder
                .comment("Radius for entity interaction checks")
                .defineInRange("checkRadius", 32.0D, 1.0D, 256.0D);

        // An empty list is accepted, and the validator only checks that each entry is a String, so
        // malformed IDs are skipped later in hasAllowed rather than rejected here.
        ALLOWED_ITEMS = builder
                .comment("Allowed item registry IDs")
                .defineListAllowEmpty("allowedItems",
                        List.of("evilcraft:vengeance_ring"),
                        o -> o instanceof String);

        CHECK_VENGEANCE_ENCHANTMENT = builder
                .comment("Enable vengeance enchant check")
                .define("checkVengeanceEnchantment", true);

        CHECK_CURIOS = builder
                .comment("Enable Curios ring check")
                .define("checkCurios", true);

        builder.pop();

        SPEC = builder.build();
    }
}
