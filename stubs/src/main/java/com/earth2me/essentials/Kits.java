// Stand-in for Essentials' kits: each kit's items and delay under kits.<name> of kits.yml.
package com.earth2me.essentials;

import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class Kits {

    private final EssentialsConf config;

    public Kits(EssentialsConf config) {
        this.config = config;
        reloadConfig();
    }

    public Map<String, Object> getKit(String name) {
        ConfigurationSection kit = config.getConfigurationSection("kits." + name);
        return kit == null ? null : kit.getValues();
    }

    public void addKit(String name, List<String> items, long delay) {
        config.set("kits." + name + ".items", items);
        config.set("kits." + name + ".delay", delay);
        config.save();
    }

    public void reloadConfig() {
        config.reload();
    }

    public EssentialsConf getConfig() {
        return config;
    }
}
