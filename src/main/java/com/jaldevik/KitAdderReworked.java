/*
 * Plugin entry point: on enable it stores itself in a static field, binds the addkit, createkit
 * and renamekit commands to their executors and caches the Essentials plugin. The executors reach
 * Essentials through getInstance().getEssentialsInstance() each time a command runs.
 */
package com.jaldevik;

import com.earth2me.essentials.IEssentials;
import com.jaldevik.commands.CommandAddToKit;
import com.jaldevik.commands.CommandCreateKit;
import com.jaldevik.commands.CommandRenameKit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class KitAdderReworked extends JavaPlugin {

    /**
     * Set in onEnable, so getInstance returns null before the plugin is enabled.
     */
    private static KitAdderReworked instance;

    private IEssentials essentialsInstance;

    @Override
    public void onEnable() {
        instance = this;
        this.getCommand("addkit").setExecutor( new CommandAddToKit() );
        this.getCommand("createkit").setExecutor( new CommandCreateKit() );
        this.getCommand("renamekit").setExecutor( new CommandRenameKit() );
        this.essentialsInstance = (IEssentials) Bukkit.getPluginManager().getPlugin("Essentials");
        System.out.println("Successfully loaded KitAdderReworked " + " ~ by Jorvel");
    }

    public static KitAdderReworked getInstance() {
        return instance;
    }

    public IEssentials getEssentialsInstance() {
        return essentialsInstance;
    }
}
