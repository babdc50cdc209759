/*
 * Handles the renamekit command by copying a kit under a new name and then deleting the old entry.
 * Unlike the other commands, it accepts any sender, including the console. Both names are checked
 * first: the old one must exist and the new one must not.
 */
package com.jaldevik.commands;

import com.earth2me.essentials.IEssentials;
import com.jaldevik.KitAdderReworked;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandRenameKit implements CommandExecutor {

    public static final String USAGE = ChatColor.RED + "To rename a kit please type '/kitrename <old name> <new name>'";
    public static final String SUCCESSFUL = ChatColor.GREEN + "Successfully renamed the kit to '";
    public static final String NOT_EXISTING = ChatColor.RED + "This kit does not exist!";

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Exactly two arguments are required, so a kit name cannot contain spaces.
        if ( args.length != 2 ) {
            commandSender.sendMessage( USAGE );
            return true;
        }
        String oldKitName = args[0];
        String newKitName = args[1];
        if ( KitAdderReworked.getInstance().getEssentialsInstance().getKits().getKit(oldKitName) == null ) {
            commandSender.sendMessage( NOT_EXISTING );
            return true;
        }
        if ( KitAdderReworked.getInstance().getEssentialsInstance().getKits().getKit(newKitName) != null ) {
            commandSender.sendMessage( CommandCreateKit.ALREADY_EXISTS );
            return true;
        }
        IEssentials essentials = KitAdderReworked.getInstance().getEssentialsInstance();
        Map<String, Object> kit = essentials.getKits().getKit( oldKitName );
        // Items go into a fresh list; the delay is read as a Number (Integer or Long), 0 when absent.
        essentials.getKits().addKit( newKitName, new ArrayList<String>( (List<String>) kit.get("items") ), kit.get("delay") == null ? 0 : ( (Number) kit.get("delay") ).longValue() );
        // The copy is written and reloaded first, so the old entry is removed only after the new
        // kit exists.
        essentials.getKits().reloadConfig();
        // Setting kits.<old> to null removes that section, save writes the change to disk, and the
        // final reload drops the old kit from Essentials.
        essentials.getKits().getConfig().set("kits." + oldKitName, null);
        essentials.getKits().getConfig().save();
        KitAdderReworked.getInstance().getEssentialsInstance().getKits().reloadConfig();
        commandSender.sendMessage( SUCCESSFUL + newKitName + "'" );
        return true;

    }
}
