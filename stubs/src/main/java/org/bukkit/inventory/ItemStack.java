// Stand-in for Bukkit's ItemStack: a material, an amount and its meta (a BookMeta for books).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private final ItemMeta itemMeta;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        this.itemMeta = type == Material.WRITTEN_BOOK || type == Material.BOOK_AND_QUILL ? new BookMeta() : new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public ItemMeta getItemMeta() {
        return itemMeta;
    }
}
