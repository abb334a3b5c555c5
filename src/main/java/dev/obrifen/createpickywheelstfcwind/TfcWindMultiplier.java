/*
 * Converts the local TFC climate wind into a boost multiplier by dividing wind strength by the
 * configured reference, clamping to the configured bounds, and snapping to quarter steps.
 */
package dev.obrifen.createpickywheelstfcwind;

import net.dries007.tfc.util.climate.Climate;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;

public final class TfcWindMultiplier {
    private static final float MULTIPLIER_STEP = 0.25F;

    public static float get(Level level, BlockPos pos) {
        if (!TfcWindConfig.ENABLED.get()) {
            return 1.0F;
        }

        float wind = getWindStrength(level, pos);

        double reference = TfcWindConfig.REFERENCE_WIND.get();
        double minimum = TfcWindConfig.MIN_MULTIPLIER.get();
        double maximum = TfcWindConfig.MAX_MULTIPLIER.get();
        if (maximum < minimum) {
            maximum = minimum;
        }

        float multiplier = (float) Mth.clamp(wind / reference, minimum, maximum);
        // Rounds to the nearest 0.25: wind 0.3 / reference 0.25 = 1.2, and 1.2 / 0.25 = 4.8 rounds
        // to 5, giving 1.25.
        float stepped = Math.round(multiplier / MULTIPLIER_STEP) * MULTIPLIER_STEP;
        // Rounding can leave bounds that are not multiples of 0.25: minimum 0.3 rounds to 0.25,
        // which this clamp lifts back to 0.3.
        return (float) Mth.clamp(stepped, minimum, maximum);
    }

    public static float getWindStrength(Level level, BlockPos pos) {
        // Strength is the length of the wind vector at the position.
        return Climate.get(level).getWind(level, pos).length();
    }

    private TfcWindMultiplier() {
    }
}
