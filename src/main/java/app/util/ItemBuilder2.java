/*
 * Collects an item's fields with chained setters and turns them into an ItemValue. Title and
 * author are required up front, while label, description and uri stay null unless set.
 */
package app.util;

import android.net.Uri;

public class ItemBuilder2 {
    public String title;
    public String label;
    public String description;
    public Uri uri;
    public String author;

    public ItemBuilder2(String title, String author) {
        this.title = title;
        this.author = author;
    }

    public ItemBuilder2 setLabel(String label) {
        this.label = label;
        return this;
    }

    public ItemBuilder2 setDescription(String description) {
        this.description = description;
        return this;
    }

    public ItemBuilder2 setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * Each build makes a new ItemValue from the current fields; its last argument is always null.
     */
    public ItemValue build() {
        return new ItemValue(title, author, label, description, uri, null);
    }
}
