// Stand-in for Minecraft's block entity: a level and a position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockEntity {
    private final Level level;
    private final BlockPos pos;

    public BlockEntity(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public Level getLevel() { return level; }
    public BlockPos getBlockPos() { return pos; }
}
