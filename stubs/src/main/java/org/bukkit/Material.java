// Stand-in for Bukkit 1.12's Material: the books and a few ordinary items.
package org.bukkit;

public enum Material {
    AIR, WRITTEN_BOOK, BOOK_AND_QUILL, STONE, BREAD, DIAMOND_SWORD
}
