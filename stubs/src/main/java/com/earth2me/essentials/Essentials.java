// Stand-in for the Essentials plugin: on enable it makes plugins/Essentials/ and reads its kits.yml.
package com.earth2me.essentials;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin implements IEssentials {

    private final ItemDb itemDb = new ItemDb();
    private Kits kits;

    @Override
    public void onEnable() {
        File folder = new File("plugins", "Essentials");
        folder.mkdirs();
        kits = new Kits(new EssentialsConf(new File(folder, "kits.yml")));
    }

    @Override
    public ItemDb getItemDb() {
        return itemDb;
    }

    @Override
    public Kits getKits() {
        return kits;
    }
}
