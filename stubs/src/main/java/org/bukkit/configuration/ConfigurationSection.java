// Stand-in for Bukkit's ConfigurationSection: nested maps addressed by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ConfigurationSection {

    protected final Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = map;
        for ( String key : path.split("\\.") ) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    /**
     * Nested sections come back as plain maps, where Bukkit gives ConfigurationSection objects.
     */
    public Map<String, Object> getValues() {
        return new LinkedHashMap<>(map);
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = map;
        for ( int i = 0; i < keys.length - 1; i++ ) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        }
        if ( value == null ) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }
}
