/*
 * Maps a key to the row map that the owner's table holds for that key.
 */
package app.util;

import java.util.Map;

public class ToMapFunction implements Function5 {

    public final EntrySetView4 owner;


    public ToMapFunction(EntrySetView4 owner) {
        this.owner = owner;
    }

    @Override
    public Map apply(Object value) {
        return owner.map.row(value);
    }
}
