// Stand-in for Bukkit's ChatColor: the two colours the plugin uses, as chat colour codes.
package org.bukkit;

public enum ChatColor {
    RED('c'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
