// Stand-in for NeoForge's ModConfig: the config type the mod registers.
package net.neoforged.fml.config;

public final class ModConfig {
    /**
     * Only SERVER here; NeoForge's Type also has COMMON and CLIENT.
     */
    public enum Type { SERVER }
}
