/*
 * Mod entry point that registers the windmill wind settings as a server config once the mod
 * container constructs this class.
 */
package dev.obrifen.createpickywheelstfcwind;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(CreatePickyWheelsTfcWind.MOD_ID)
public final class CreatePickyWheelsTfcWind {
    public static final String MOD_ID = "create_pickywheels_tfc_wind";

    public CreatePickyWheelsTfcWind() {
        ModLoadingContext.get().getActiveContainer().registerConfig(ModConfig.Type.SERVER, TfcWindConfig.SPEC);
    }
}
