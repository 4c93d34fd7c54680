// Stand-in for net.neoforged.neoforge.common.ModConfigSpec: named config values under pushed sections; no file is read, so loading keeps the defaults, and values can be set at runtime.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.neoforged.fml.config.IConfigSpec;

/**
 * Builds boolean config values keyed by dotted section path; get() throws until load() runs on the
 * built spec, and values keep their defaults unless set() changes them.
 */
public class ModConfigSpec implements IConfigSpec {
    private boolean loaded;

    private ModConfigSpec() {
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void load() {
        loaded = true;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Set<String> keys = new HashSet<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) {
                throw new IllegalArgumentException("Attempted to pop past the root of the config");
            }
            path.removeLast();
            return this;
        }

        /**
         * Ignores the lines in this stub, unlike NeoForge, which stores them as the comment of the
         * next defined value.
         */
        public Builder comment(String... lines) {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            String key = path.isEmpty() ? name : String.join(".", path) + "." + name;
            if (!keys.add(key)) {
                throw new IllegalArgumentException("Config value defined twice: " + key);
            }
            BooleanValue value = new BooleanValue(key, defaultValue);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            if (!path.isEmpty()) {
                throw new IllegalStateException("Config section not popped: " + String.join(".", path));
            }
            ModConfigSpec spec = new ModConfigSpec();
            for (ConfigValue<?> value : values) {
                value.spec = spec;
            }
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final String key;
        private T value;
        private ModConfigSpec spec;

        ConfigValue(String key, T defaultValue) {
            this.key = key;
            this.value = defaultValue;
        }

        public T get() {
            if (spec == null || !spec.isLoaded()) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + key);
            }
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String key, boolean defaultValue) {
            super(key, defaultValue);
        }
    }
}
