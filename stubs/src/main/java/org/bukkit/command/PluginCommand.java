// Stand-in for Bukkit's PluginCommand: a command that a plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
