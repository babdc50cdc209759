/*
 * Drives the kit plugin end to end through StandInServer, as a player typing slash commands and as
 * the console. Each test starts from deleted kits.yml and book.txt files and a fresh server, which
 * enables Essentials and then the plugin. Every reply lands in one list that run clears per batch.
 * Kits are read back from the Essentials instance the plugin holds.
 */
package com.jaldevik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.earth2me.essentials.Kits;
import com.jaldevik.commands.CommandAddToKit;
import com.jaldevik.commands.CommandCreateKit;
import com.jaldevik.commands.CommandRenameKit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class KitAdderReworkedTest {

    private final List<String> said = new ArrayList<>();
    private StandInServer server;

    @BeforeEach
    void startServer() throws Exception {
        // Essentials reads kits.yml on enable, so deletion must come first or an earlier test's
        // kits would remain.
        new File("plugins/Essentials/kits.yml").delete();
        new File("plugins/Essentials/book.txt").delete();
        server = new StandInServer(said::add);
    }

    /**
     * Returns the shared list itself, so each result must be checked before the next call clears
     * it.
     */
    private List<String> run(String... lines) {
        said.clear();
        for ( String line : lines ) {
            server.run(line);
        }
        return said;
    }

    private static Kits kits() {
        return KitAdderReworked.getInstance().getEssentialsInstance().getKits();
    }

    /**
     * Read through Number so the check holds whether the config gives an Integer or a Long.
     */
    private static void assertKit(String name, long delay, String... items) {
        Map<String, Object> kit = kits().getKit(name);
        assertEquals(Arrays.asList(items), kit.get("items"));
        assertEquals(delay, ((Number) kit.get("delay")).longValue());
    }

    @Test
    void enableRegistersCommandsAndTakesEssentials() {
        for ( String name : Arrays.asList("addkit", "createkit", "renamekit") ) {
            assertNotNull(KitAdderReworked.getInstance().getCommand(name).getExecutor());
        }
        assertSame(Bukkit.getPluginManager().getPlugin("Essentials"), KitAdderReworked.getInstance().getEssentialsInstance());
    }

    @Test
    void createKitTakesWholeInventoryAndBookPages() throws IOException {
        run("give stone 3", "give diamond_sword", "book Tales Ann once upon", "/createkit starter 60");
        // A give with no amount stores 1. The book entry puts two spaces after its amount, then
        // title, author and a key of kit name, title and author joined by underscores.
        assertKit("starter", 60, "stone 3", "diamond_sword 1", "written_book 1  title:Tales author:Ann book:starter_Tales_Ann");
        String pages = String.join("\n", Files.readAllLines(new File("plugins/Essentials/book.txt").toPath()));
        // book.txt gets a # line with that key, then one line per page, after an empty first line.
        assertEquals("\n#starter_Tales_Ann\nonce\nupon", pages);
    }

    @Test
    void createKitRefusesTakenNameWrongCountAndConsole() {
        run("give stone", "/createkit starter 60", "give bread");
        assertEquals(Collections.singletonList(CommandCreateKit.ALREADY_EXISTS), run("/createkit starter 5"));
        assertEquals(Collections.singletonList(CommandCreateKit.USAGE), run("/createkit starter"));
        // A console sender is not a Player here, and the checks below show it neither replies nor
        // makes a kit.
        assertEquals(Collections.emptyList(), run("console createkit other 5"));
        assertKit("starter", 60, "stone 1");
        assertNull(kits().getKit("other"));
    }

    @Test
    void addKitAppendsHeldItemsKeepingDelay() {
        run("give stone", "/createkit starter 60", "clear", "give bread 2", "/kitadd starter", "clear", "book Tales Ann once upon");
        // This is the very meta the held book carries, so editing it here changes what addkit
        // reads.
        BookMeta bookMeta = (BookMeta) server.player.getInventory().getItemInMainHand().getItemMeta();
        bookMeta.setTitle("Old Tales");
        bookMeta.setLore(Arrays.asList("old", "red"));
        assertEquals(Collections.singletonList(CommandAddToKit.SUCCESSFUL + "WRITTEN_BOOK"), run("/addkit starter"));
        // Bread added through the kitadd alias keeps a trailing space, Old Tales becomes Old_Tales
        // in title and key, and lore joins with a bar.
        assertKit("starter", 60, "stone 1", "bread 2 ", "written_book 1  title:Old_Tales author:Ann lore:old|red book:starter_Old_Tales_Ann");
    }

    @Test
    void addKitRefusesEmptyHandUnknownKitAndWrongCount() {
        run("give stone", "/createkit starter 60", "clear");
        assertEquals(Collections.singletonList(CommandAddToKit.NO_ITEM_IN_HAND), run("/addkit starter"));
        assertEquals(Collections.singletonList(CommandAddToKit.KIT_NOT_EXISTING), run("give bread", "/addkit other"));
        assertEquals(Collections.singletonList(CommandAddToKit.USAGE), run("/addkit"));
        assertKit("starter", 60, "stone 1");
        assertNull(kits().getKit("other"));
    }

    @Test
    void renameKitMovesKitFromPlayerAndConsole() {
        run("give stone 3", "/createkit starter 60", "/renamekit starter basic");
        assertNull(kits().getKit("starter"));
        assertKit("basic", 60, "stone 3");
        // The console reaches the same command through its kitrename alias.
        assertEquals(Collections.singletonList(CommandRenameKit.SUCCESSFUL + "vip'"), run("console kitrename basic vip"));
        assertNull(kits().getKit("basic"));
        assertKit("vip", 60, "stone 3");
    }

    @Test
    void renameKitRefusesUnknownOldTakenNewAndWrongCount() {
        run("give stone", "/createkit starter 60", "/createkit other 5");
        assertEquals(Collections.singletonList(CommandRenameKit.NOT_EXISTING), run("/renamekit nokit basic"));
        // A taken new name reuses createkit's message.
        assertEquals(Collections.singletonList(CommandCreateKit.ALREADY_EXISTS), run("/renamekit starter other"));
        assertEquals(Collections.singletonList(CommandRenameKit.USAGE), run("console renamekit starter"));
        assertKit("starter", 60, "stone 1");
        assertKit("other", 5, "stone 1");
    }
}
