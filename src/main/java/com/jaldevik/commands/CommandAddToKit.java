/*
 * Handles the addkit command by serializing the player's main-hand item through the Essentials
 * item database and appending it to an existing Essentials kit. The kit must be present under
 * kits.<name> in plugins/Essentials/kits.yml, which is read fresh from disk. The item list and
 * delay are then taken from the Essentials kit map, and the kit is rewritten with the same delay.
 * Essentials then reloads its kit config so the change takes effect.
 */
package com.jaldevik.commands;

import com.jaldevik.KitAdderReworked;
import com.jaldevik.utils.BookCreator;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandAddToKit implements CommandExecutor {

    public static final String USAGE = ChatColor.RED + "/kitadd <kitname> to add the currently held item to the existing kit.";
    public static final String KIT_NOT_EXISTING = ChatColor.RED + "This kit does not exist! Please create the kit before adding an item to it!";
    public static final String NO_ITEM_IN_HAND = ChatColor.RED + "You need to hold an item to add it to the kit!";
    public static final String SUCCESSFUL = ChatColor.GREEN + "Successfully added the following item to the kit: ";

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Non-player senders get no message; returning true keeps Bukkit from printing its own
        // usage text.
        if ( !( commandSender instanceof Player ) ) {
            return true;
        }
        Player player = (Player) commandSender;
        if ( args.length != 1 ) {
            player.sendMessage(USAGE);
            return true;
        }
        String kitname = args[0];
        ItemStack itemStack = player.getInventory().getItemInMainHand();
        // An empty main hand reports as AIR, so nothing is added for it.
        if ( itemStack == null || itemStack.getType().equals( Material.AIR ) ) {
            player.sendMessage(NO_ITEM_IN_HAND);
            return true;
        }
        String serializedItem = KitAdderReworked.getInstance().getEssentialsInstance().getItemDb().serialize( itemStack );
        // The existence check reads the kits file on disk, not the Essentials in-memory kit map
        // used below.
        FileConfiguration config = YamlConfiguration.loadConfiguration( new File("plugins" + File.separator + "Essentials" + File.separator + "kits.yml") );
        ConfigurationSection configurationSection = config.getConfigurationSection( "kits." + kitname );
        if ( configurationSection == null ) {
            player.sendMessage( KIT_NOT_EXISTING );
            return true;
        }
        List<String> items = (List) KitAdderReworked.getInstance().getEssentialsInstance().getKits().getKit(kitname).get("items");
        // Read as Number so longValue works whether the delay loaded as Integer or Long; 0 when absent.
        Number delay = (Number) KitAdderReworked.getInstance().getEssentialsInstance().getKits().getKit(kitname).get("delay");
        // The entry is the serialized item, a space, then any book tokens, which are empty for
        // non-books; a written book titled Rules adds " title:Rules".
        items.add( serializedItem + " " + BookCreator.handleBookItem(itemStack, kitname) );
        KitAdderReworked.getInstance().getEssentialsInstance().getKits().addKit( kitname, items, delay == null ? 0 : delay.longValue() );
        // The reload makes Essentials re-read the kit that was just written.
        KitAdderReworked.getInstance().getEssentialsInstance().getKits().reloadConfig();
        player.sendMessage( SUCCESSFUL + itemStack.getType().name() );
        return true;
    }
}
