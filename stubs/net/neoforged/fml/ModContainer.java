// Stand-in for NeoForge's ModContainer: keeps the configs the mod registers, for the launcher to load.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModContainer {
    final Map<ModConfig.Type, ModConfigSpec> configs = new HashMap<>();

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
    }
}
