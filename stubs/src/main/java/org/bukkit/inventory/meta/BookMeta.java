// Stand-in for Bukkit's BookMeta: title, author and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class BookMeta extends ItemMeta {

    private String title;
    private String author;
    private List<String> pages = new ArrayList<>();

    public boolean hasTitle() {
        return title != null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean hasAuthor() {
        return author != null;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean hasPages() {
        return !pages.isEmpty();
    }

    public List<String> getPages() {
        return pages;
    }

    public void setPages(List<String> pages) {
        // Keeps the list given, where Bukkit's setPages copies the pages in.
        this.pages = pages;
    }
}
