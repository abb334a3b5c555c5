// Stand-in for NeoForge's ModConfigSpec: values answer their defaults until a config file is loaded,
// whose missing, mistyped or out-of-range entries night-config's ConfigSpec corrects to the defaults;
// a whole number serves as a double.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import java.util.*;

public final class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private Config values;

    public void load(Config config) {
        spec.correct(config);
        values = config;
    }

    public interface BooleanValue { Boolean get(); }
    public interface DoubleValue { Double get(); }

    public static final class Builder {
        private final ModConfigSpec built = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Dropped here; NeoForge's builder writes comments into the config file.
         */
        public Builder comment(String comment) { return this; }

        public BooleanValue define(String name, boolean value) {
            List<String> key = key(name);
            built.spec.define(key, value);
            return () -> built.values.get(key);
        }

        public DoubleValue defineInRange(String name, double value, double min, double max) {
            List<String> key = key(name);
            built.spec.defineInRange(key, value, min, max);
            return () -> built.values.<Number>get(key).doubleValue();
        }

        private List<String> key(String name) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            return key;
        }

        public ModConfigSpec build() {
            // Values answer their defaults at once here; NeoForge throws if a value is read before
            // its config loads.
            built.load(Config.inMemory());
            return built;
        }
    }
}
