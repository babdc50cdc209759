// Stand-in for Essentials' EssentialsConf: a YAML configuration bound to its file.
package com.earth2me.essentials;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class EssentialsConf extends YamlConfiguration {

    private final File file;

    public EssentialsConf(File file) {
        this.file = file;
    }

    public void reload() {
        load(file);
    }

    public void save() {
        save(file);
    }
}
