// Stand-in for a Minecraft server: loads the plugin that plugin.yml declares, then runs the lines typed at it.
package standin;

import com.earth2me.essentials.Essentials;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class StandInServer {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Consumer<String> out;
    private final CommandSender console;
    public final Player player;

    public StandInServer(Consumer<String> out) throws ReflectiveOperationException {
        this.out = out;
        this.console = out::accept;
        PlayerInventory inventory = new PlayerInventory();
        this.player = new Player() {
            @Override
            public void sendMessage(String message) {
                out.accept(message);
            }

            @Override
            public PlayerInventory getInventory() {
                return inventory;
            }
        };
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        for ( Map.Entry<String, Map<String, Object>> declared : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet() ) {
            PluginCommand command = new PluginCommand();
            plugin.commands.put(declared.getKey(), command);
            commands.put(declared.getKey(), command);
            for ( String alias : (List<String>) declared.getValue().getOrDefault("aliases", Arrays.asList()) ) {
                commands.put(alias, command);
            }
        }
        // Essentials is always enabled first here, where Bukkit orders plugins by their depend and
        // softdepend lists.
        Bukkit.getPluginManager().enablePlugin("Essentials", new Essentials());
        Bukkit.getPluginManager().enablePlugin((String) description.get("name"), plugin);
    }

    public void run(String line) {
        String[] words = line.trim().split(" +");
        ItemStack[] slots = player.getInventory().getContents();
        try {
            if ( words[0].startsWith("/") ) {
                dispatch(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
            } else if ( words[0].equals("console") && words.length > 1 ) {
                dispatch(console, words[1], Arrays.copyOfRange(words, 2, words.length));
            } else if ( words[0].equals("give") && words.length > 1 ) {
                give(slots, new ItemStack(Material.valueOf(words[1].toUpperCase()), words.length > 2 ? Integer.parseInt(words[2]) : 1));
            } else if ( words[0].equals("book") && words.length > 2 ) {
                ItemStack book = new ItemStack(Material.WRITTEN_BOOK, 1);
                BookMeta bookMeta = (BookMeta) book.getItemMeta();
                bookMeta.setTitle(words[1]);
                bookMeta.setAuthor(words[2]);
                bookMeta.setPages(Arrays.asList(words).subList(3, words.length));
                give(slots, book);
            } else if ( words[0].equals("clear") ) {
                Arrays.fill(slots, null);
            } else {
                out.accept("Unknown command.");
            }
        } catch ( RuntimeException e ) {
            out.accept("An internal error occurred while attempting to perform this command");
        }
    }

    private void dispatch(CommandSender sender, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if ( command == null ) {
            out.accept("Unknown command.");
        } else {
            // The boolean result is ignored, where Bukkit sends plugin.yml's usage text when an
            // executor returns false.
            command.getExecutor().onCommand(sender, command, label, args);
        }
    }

    private static void give(ItemStack[] slots, ItemStack item) {
        for ( int i = 0; i < slots.length; i++ ) {
            if ( slots[i] == null ) {
                slots[i] = item;
                return;
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for ( String line = in.readLine(); line != null; line = in.readLine() ) {
            if ( !line.trim().isEmpty() ) {
                server.run(line);
            }
        }
    }
}
