/*
 * Turns a written book or book-and-quill into extra Essentials kit item tokens. handleBookItem
 * emits title, author and lore tokens from the book meta. When the book has pages, it hands off to
 * createBookPagesInFile, which writes the pages to book.txt and returns a book token naming that
 * section. Other item types yield an empty string.
 */
package com.jaldevik.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class BookCreator {

    public static String handleBookItem(ItemStack itemStack, String kitname) {
        if ( !itemStack.getType().equals( Material.WRITTEN_BOOK ) && !itemStack.getType().equals( Material.BOOK_AND_QUILL ) ) {
            return "";
        }

        BookMeta bookMeta = (BookMeta) itemStack.getItemMeta();
        StringBuilder stringBuilder = new StringBuilder();
        // Each token starts with a space so the result can follow the serialized item directly,
        // and spaces in values become "_": the title "House Rules" gives " title:House_Rules".
        if ( bookMeta.hasTitle() ) {
            stringBuilder.append( " title:" ).append( bookMeta.getTitle().replace(' ', '_') );
        }
        if ( bookMeta.hasAuthor() ) {
            stringBuilder.append( " author:" ).append( bookMeta.getAuthor().replace(' ', '_') );
        }
        if ( bookMeta.hasLore() ) {
            // Lines joined by "|", spaces as "_" as in title and author, e.g. "a|b_c".
            stringBuilder.append(" lore:").append( String.join( "|", bookMeta.getLore() ).replace(' ', '_') );
        }
        if ( bookMeta.hasPages() ) {
            stringBuilder.append( createBookPagesInFile( kitname, bookMeta ) );
        }

        return stringBuilder.toString();
    }

    /**
     * Appends to book.txt, never truncating it: a "#kit_title_author" header then one line per
     * page. A missing title or author appears as "null" in both, and spaces as "_".
     */
    private static String createBookPagesInFile(String kitname, BookMeta bookMeta) {
        // Kit starter, title Rules and author Admin give starter_Rules_Admin, which serves as both
        // the file header and the returned book token.
        String bookName = ( kitname + "_" + bookMeta.getTitle() + "_" + bookMeta.getAuthor() ).replace(' ', '_');
        try {
            new File("plugins" + File.separator + "Essentials" + File.separator + "book.txt").createNewFile();
            BufferedWriter bw = new BufferedWriter( new FileWriter("plugins" + File.separator + "Essentials" + File.separator + "book.txt", true) );
            bw.newLine();
            bw.write("#" + bookName );
            bw.newLine();
            for ( String s : bookMeta.getPages() ) {
                bw.write( s );
                bw.newLine();
            }
            bw.close();
        } catch ( IOException e ) {
            e.printStackTrace();
        }
        return " book:" + bookName;
    }
}
