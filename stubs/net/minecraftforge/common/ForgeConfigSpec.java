// Stands in for Forge's config spec.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Supplier;

public record ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        // Comments and ranges go to the config file, which this host does not write.
        public Builder comment(String... comment) {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return define(path, new IntValue(), defaultValue);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return define(path, new DoubleValue(), defaultValue);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return define(path, new EnumValue<>(), defaultValue);
        }

        private <T, C extends ConfigValue<T>> C define(String path, C value, T defaultValue) {
            // The default is stored at once, so get() returns it before any file loads; Forge's
            // get() throws until the config is loaded.
            value.set(defaultValue);
            values.put(path, value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private T value;

        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
    }
}
