/*
 * Declares the server config values that decide how TFC wind scales the PickyWheels windmill
 * boost, all under a "windmills" section. The static block defines each value with a default and
 * an allowed range, then builds them into SPEC. The mod entry point registers SPEC, and
 * TfcWindMultiplier reads the values through get() each time it computes a multiplier.
 */
package dev.obrifen.createpickywheelstfcwind;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class TfcWindConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.BooleanValue ENABLED;
    public static final ModConfigSpec.DoubleValue REFERENCE_WIND;
    public static final ModConfigSpec.DoubleValue MIN_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue MAX_MULTIPLIER;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.push("windmills");
        ENABLED = builder
                .comment("Whether TFC climate wind should modify Create PickyWheels windmill bonuses.")
                .define("enabled", true);
        // Wind equal to this value maps to 1.0x; e.g. wind 0.5 against the default 0.25 gives 2.0
        // before clamping.
        REFERENCE_WIND = builder
                .comment("TFC wind strength that counts as a neutral 1.0x multiplier.")
                .defineInRange("referenceWind", 0.25D, 0.01D, 10.0D);
        MIN_MULTIPLIER = builder
                .comment("Minimum multiplier applied to the PickyWheels windmill boost in calm wind.")
                .defineInRange("minimumMultiplier", 0.25D, 0.0D, 10.0D);
        // The ranges let this be set below the minimum; TfcWindMultiplier then raises it to the
        // minimum.
        MAX_MULTIPLIER = builder
                .comment("Maximum multiplier applied to the PickyWheels windmill boost in strong wind.")
                .defineInRange("maximumMultiplier", 1.5D, 0.0D, 10.0D);
        builder.pop();
        SPEC = builder.build();
    }

    private TfcWindConfig() {
    }
}
