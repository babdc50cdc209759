// Stand-in for Bukkit's PlayerInventory: 36 slots, slot 0 the main hand; getContents gives the slots themselves.
package org.bukkit.inventory;

public class PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];

    public ItemStack[] getContents() {
        return contents;
    }

    public ItemStack getItemInMainHand() {
        return contents[0];
    }
}
