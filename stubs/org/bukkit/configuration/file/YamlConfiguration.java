// Stand-in: top-level keys, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
            if (loaded != null) configuration.values.putAll(loaded);
        } catch (IOException e) { e.printStackTrace(); }
        return configuration;
    }

    public void save(File file) throws IOException {
        // Unlike Bukkit's save, parent folders are not created first.
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
    }

    /**
     * Keeps null as a value, while Bukkit removes the key.
     */
    public void set(String path, Object value) { values.put(path, value); }
    public boolean getBoolean(String path) { return values.get(path) instanceof Boolean b && b; }
    public String getString(String path) { return Objects.toString(values.get(path), null); }
    public int getInt(String path) { return values.get(path) instanceof Number n ? n.intValue() : 0; }
    public List<?> getList(String path) { return values.get(path) instanceof List<?> list ? list : null; }
}
