// Stand-in for Essentials' item db: an item as "<material in lower case> <amount>".
package com.earth2me.essentials;

import org.bukkit.inventory.ItemStack;

public class ItemDb {

    public String serialize(ItemStack itemStack) {
        return itemStack.getType().name().toLowerCase() + " " + itemStack.getAmount();
    }
}
