// Stand-in for NeoForge's ModLoadingContext: the launcher sets the container of the mod it constructs.
package net.neoforged.fml;

public final class ModLoadingContext {
    /**
     * A plain static here; NeoForge keeps the loading context per thread.
     */
    static ModContainer activeContainer;

    public static ModLoadingContext get() { return new ModLoadingContext(); }
    public ModContainer getActiveContainer() { return activeContainer; }
}
