// Stand-in for Create's windmill bearing with the two members PickyWheels adds to it: a windmill is
// viable with at least 8 sails, and its boost is 0.25 for each sail past 8.
package com.simibubi.create.content.contraptions.bearing;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class WindmillBearingBlockEntity extends BlockEntity {
    private final int sails;
    public float createPickyWheels$boost;

    /**
     * The sail count is fixed at construction here; Create's bearing counts the sails on its
     * assembled contraption.
     */
    public WindmillBearingBlockEntity(Level level, BlockPos pos, int sails) {
        super(level, pos);
        this.sails = sails;
    }

    public boolean createPickyWheels$determineViability() {
        createPickyWheels$boost = Math.max(0, sails - 8) * 0.25F;
        return sails >= 8;
    }

    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        tooltip.add(Component.literal("Windmill Bearing: " + sails + " sails"));
        return true;
    }
}
