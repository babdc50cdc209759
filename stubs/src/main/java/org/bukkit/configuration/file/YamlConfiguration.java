// Stand-in for Bukkit's YamlConfiguration: real YAML through SnakeYAML; a missing file reads as empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        config.load(file);
        return config;
    }

    public void load(File file) {
        map.clear();
        if ( !file.exists() ) {
            return;
        }
        try ( Reader reader = new FileReader(file) ) {
            Map<String, Object> values = new Yaml().load(reader);
            if ( values != null ) {
                map.putAll(values);
            }
        } catch ( IOException e ) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Bukkit's save makes missing parent folders and throws a checked IOException; this one
        // does neither.
        try ( Writer writer = new FileWriter(file) ) {
            new Yaml(options).dump(map, writer);
        } catch ( IOException e ) {
            throw new UncheckedIOException(e);
        }
    }
}
