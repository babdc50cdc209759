/*
 * Handles the createkit command by building a new Essentials kit from every non-empty slot of the
 * player's inventory, using the given delay. Each slot becomes one serialized item string, with
 * book tokens added for written books. The kit is stored through Essentials and then reloaded. An
 * existing kit name is refused before the inventory is read.
 */
package com.jaldevik.commands;

import com.jaldevik.KitAdderReworked;
import com.jaldevik.utils.BookCreator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandCreateKit implements CommandExecutor {

    public static final String USAGE = ChatColor.RED + "/createkit <kitname> <delay> to create a kit from your whole inventory.";
    public static final String ALREADY_EXISTS = ChatColor.RED + "This kit already exist! To delete the kit execute '/deletekit <kitname>'";

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if ( !( commandSender instanceof Player ) ) {
            return true;
        }
        Player player = (Player) commandSender;
        if ( args.length != 2 ) {
            player.sendMessage(USAGE);
            return true;
        }
        String kitname = args[0];
        // Parsed before the existence check; a non-numeric delay such as "abc" gets the usage.
        int delay;
        try {
            delay = Integer.parseInt(args[1]);
        } catch ( NumberFormatException e ) {
            player.sendMessage(USAGE);
            return true;
        }
        List<String> items = new ArrayList<>();

        // An existing name is rejected, so this command never overwrites a kit.
        if ( KitAdderReworked.getInstance().getEssentialsInstance().getKits().getKit(kitname) != null ) {
            player.sendMessage( ALREADY_EXISTS );
            return true;
        }

        // getContents covers every inventory slot. Empty slots are null or AIR and are skipped, so
        // an empty inventory still creates a kit with no items.
        for ( ItemStack itemStack : player.getInventory().getContents() ) {
            if ( itemStack == null || itemStack.getType() == Material.AIR ) {
                continue;
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append( KitAdderReworked.getInstance().getEssentialsInstance().getItemDb().serialize(itemStack) );
            // Only written books get title, author, lore and page tokens here, although
            // handleBookItem also accepts BOOK_AND_QUILL.
            if ( itemStack.getType() == Material.WRITTEN_BOOK ) {
                stringBuilder.append( " " ).append( BookCreator.handleBookItem(itemStack, kitname) );
            }
            items.add( stringBuilder.toString() );
        }
        // The reload after addKit makes Essentials serve the new kit.
        KitAdderReworked.getInstance().getEssentialsInstance().getKits().addKit( kitname, items, delay );
        KitAdderReworked.getInstance().getEssentialsInstance().getKits().reloadConfig();
        player.sendMessage( ChatColor.GREEN + "Successfully created the kit '" + kitname + "'" );
        return true;
    }
}
