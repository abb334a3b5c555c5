// Stand-in for TerraFirmaCraft's climate: the wind is what the game (the launcher) sets.
package net.dries007.tfc.util.climate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class Climate {
    public static Wind wind;

    public static Climate get(Level level) { return new Climate(); }

    public Wind getWind(Level level, BlockPos pos) { return wind; }

    public record Wind(float x, float z) {
        public float length() { return (float) Math.sqrt(x * x + z * z); }
    }
}
