// Stand-in for Minecraft's level: only whether it is the client's.
package net.minecraft.world.level;

public final class Level {
    public final boolean isClientSide;

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
}
