// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;

public class ModConfigSpec {
    private final List<Consumer<Config>> loaders = new ArrayList<>();

    /**
     * Reads the file but never writes missing or corrected values back, as NeoForge does.
     */
    public void load(Path file) {
        Config config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        loaders.forEach(loader -> loader.accept(config));
    }

    public static class ConfigValue<T> {
        T value;

        /**
         * Null until load runs, whereas NeoForge throws if a value is read before loading.
         */
        public T get() { return value; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder push(String section) { path.add(section); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Drops the comment, whereas NeoForge writes it into the file.
         */
        public Builder comment(String comment) { return this; }
        public ModConfigSpec build() { return spec; }

        /** The corrector gives the default for null (missing) or wrong values. */
        private <T, V extends ConfigValue<T>> V define(V value, String name, Function<Object, T> corrector) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            spec.loaders.add(config -> value.value = corrector.apply(config.get(key)));
            return value;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return define(new DoubleValue(), name, raw -> raw instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : defaultValue);
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> validator) {
            return define(new ConfigValue<>(), name, raw -> raw instanceof List<?> list ? (List<? extends T>) list.stream().filter(validator).toList() : defaultValue);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return define(new BooleanValue(), name, raw -> raw instanceof Boolean b ? b : defaultValue);
        }
    }
}
