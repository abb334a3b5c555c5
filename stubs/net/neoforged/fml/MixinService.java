// Stand-in for NeoForge's Mixin service: reads classes from the class path for Mixin, keeps Mixin's
// properties and hands its transformer to the launcher.
package net.neoforged.fml;

import java.io.*;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class MixinService extends MixinServiceAbstract implements IGlobalPropertyService, IClassBytecodeProvider {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    static IMixinTransformer transformer;

    private record Key(String name) implements IPropertyKey {}

    public String getName() { return "NeoForge"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    public InputStream getResourceAsStream(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) {
            transformer = factory.createTransformer();
        }
        super.offer(internal);
    }

    public ClassNode getClassNode(String name) throws IOException, ClassNotFoundException {
        return getClassNode(name, true, 0);
    }

    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException, ClassNotFoundException {
        return getClassNode(name, runTransformers, 0);
    }

    /**
     * Here runTransformers is ignored and the bytes are never transformed, whereas Mixin's
     * interface asks for transformers to run when it is true.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException, ClassNotFoundException {
        InputStream in = getResourceAsStream(name.replace('.', '/') + ".class");
        if (in == null) {
            throw new ClassNotFoundException(name);
        }
        ClassNode node = new ClassNode();
        new ClassReader(in).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
}
