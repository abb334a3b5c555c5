// Stand-in for NeoForge's @Mod: names the mod a class constructs.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
