/*
 * Hooks Create's windmill bearing block entity so that the boost PickyWheels stores on it is
 * scaled by the TFC wind multiplier, and appends a wind line to the goggle tooltip. After
 * PickyWheels' viability check returns true on the server, the boost is read through reflection,
 * multiplied and written back. The tooltip hook computes wind and multiplier itself and labels the
 * multiplier by strength bands. Both reflection helpers share one static cached Field lookup, so a
 * missing field stops boost scaling for every instance.
 */
package dev.obrifen.createpickywheelstfcwind.mixin;

import com.simibubi.create.content.contraptions.bearing.WindmillBearingBlockEntity;

import dev.obrifen.createpickywheelstfcwind.TfcWindConfig;
import dev.obrifen.createpickywheelstfcwind.TfcWindMultiplier;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Dynamic;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = WindmillBearingBlockEntity.class, priority = 900)
public abstract class WindmillBearingBlockEntityMixin {
    /**
     * Resolved on first use from the runtime class of whichever instance arrives first.
     */
    @Unique private static Field createPickyWheelsTfcWind$boostField;
    @Unique private static boolean createPickyWheelsTfcWind$boostFieldMissing;

    /**
     * require = 0 keeps a failed injection from raising an error, so the mixin still applies when
     * the target method does not exist.
     */
    @Inject(method = "createPickyWheels$determineViability", at = @At("RETURN"), remap = false, require = 0)
    @Dynamic("Create PickyWheels method")
    private void gregnautics$applyTfcWindToPickyWheelsBoost(CallbackInfoReturnable<Boolean> cir) {
        BlockEntity windmill = (BlockEntity) (Object) this;
        Level level = windmill.getLevel();
        BlockPos pos = windmill.getBlockPos();
        // Read before the checks; a missing or unreadable field yields 0, which the check below
        // treats as nothing to scale.
        float boost = createPickyWheelsTfcWind$getBoost(this);

        // Only a viable windmill on the server with a positive boost is changed.
        if (!cir.getReturnValueZ() || level == null || level.isClientSide || boost <= 0.0F) {
            return;
        }

        // E.g. a boost of 2.0 with multiplier 1.25 becomes 2.5; when the config is disabled the
        // multiplier is 1.0 and the boost is unchanged.
        createPickyWheelsTfcWind$setBoost(this, boost * TfcWindMultiplier.get(level, pos));
    }

    /**
     * Injected at return, so the wind line follows the method's own lines; the returned value is
     * left as is.
     */
    @Inject(method = "addToGoggleTooltip", at = @At("RETURN"), remap = false)
    private void createPickyWheelsTfcWind$addWindTooltip(List<Component> tooltip, boolean isPlayerSneaking,
            CallbackInfoReturnable<Boolean> cir) {
        if (!TfcWindConfig.ENABLED.get()) {
            return;
        }

        BlockEntity windmill = (BlockEntity) (Object) this;
        Level level = windmill.getLevel();
        if (level == null) {
            return;
        }

        BlockPos pos = windmill.getBlockPos();
        float wind = TfcWindMultiplier.getWindStrength(level, pos);
        // Computed from the wind directly and not from the stored boost, so the line appears even
        // when no boost was scaled.
        float multiplier = TfcWindMultiplier.get(level, pos);
        String state = createPickyWheelsTfcWind$windState(multiplier);

        tooltip.add(Component.literal("  TFC Wind: ").withStyle(ChatFormatting.DARK_GRAY)
                .append(Component.literal(state).withStyle(createPickyWheelsTfcWind$windColor(multiplier)))
                .append(Component.literal(" / ").withStyle(ChatFormatting.DARK_GRAY))
                .append(Component.literal(String.format(Locale.ROOT, "%.2fx", multiplier)).withStyle(ChatFormatting.AQUA))
                .append(Component.literal(String.format(Locale.ROOT, " (%.3f)", wind)).withStyle(ChatFormatting.GRAY)));
    }

    /**
     * Bands by multiplier: e.g. 1.25 is "Steady" and 0.25 is "Calm"; "Gale" needs 2.0 or more,
     * above the default maximum of 1.5.
     */
    @Unique
    private static String createPickyWheelsTfcWind$windState(float multiplier) {
        if (multiplier <= 0.0F) {
            return "Still";
        }
        if (multiplier < 0.5F) {
            return "Calm";
        }
        if (multiplier < 1.0F) {
            return "Weak";
        }
        if (multiplier < 1.5F) {
            return "Steady";
        }
        if (multiplier < 2.0F) {
            return "Strong";
        }
        return "Gale";
    }

    /**
     * Same thresholds as the state text, except that the top two bands share aqua.
     */
    @Unique
    private static ChatFormatting createPickyWheelsTfcWind$windColor(float multiplier) {
        if (multiplier <= 0.0F) {
            return ChatFormatting.DARK_GRAY;
        }
        if (multiplier < 0.5F) {
            return ChatFormatting.GRAY;
        }
        if (multiplier < 1.0F) {
            return ChatFormatting.YELLOW;
        }
        if (multiplier < 1.5F) {
            return ChatFormatting.GREEN;
        }
        return ChatFormatting.AQUA;
    }

    /**
     * Returns 0 when the field is absent or inaccessible, which the injected check treats as no
     * boost.
     */
    @Unique
    private static float createPickyWheelsTfcWind$getBoost(Object instance) {
        Field field = createPickyWheelsTfcWind$getBoostField(instance);
        if (field == null) {
            return 0.0F;
        }
        try {
            return field.getFloat(instance);
        } catch (IllegalAccessException ignored) {
            return 0.0F;
        }
    }

    /**
     * Leaves the boost unchanged if the field cannot be found or written.
     */
    @Unique
    private static void createPickyWheelsTfcWind$setBoost(Object instance, float value) {
        Field field = createPickyWheelsTfcWind$getBoostField(instance);
        if (field == null) {
            return;
        }
        try {
            field.setFloat(instance, value);
        } catch (IllegalAccessException ignored) {
        }
    }

    // Looks up the PickyWheels boost field by name once and caches the result, including its absence.
    @Unique
    private static Field createPickyWheelsTfcWind$getBoostField(Object instance) {
        if (createPickyWheelsTfcWind$boostFieldMissing) {
            return null;
        }
        if (createPickyWheelsTfcWind$boostField != null) {
            return createPickyWheelsTfcWind$boostField;
        }
        try {
            // getDeclaredField searches only the runtime class and not its superclasses.
            Field field = instance.getClass().getDeclaredField("createPickyWheels$boost");
            field.setAccessible(true);
            createPickyWheelsTfcWind$boostField = field;
            return field;
        } catch (NoSuchFieldException ignored) {
            createPickyWheelsTfcWind$boostFieldMissing = true;
            return null;
        }
    }
}
