// Stand-in for Bukkit's Command: a command that carries its executor.
package org.bukkit.command;

public class Command {

    protected CommandExecutor executor;

    public CommandExecutor getExecutor() {
        return executor;
    }
}
