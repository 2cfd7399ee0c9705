/*
 * Holds one text source (a CharacterIterator, a char array or a String) together with a start..end
 * range and an int table of caller-chosen size. Each setter stores its source and range and then
 * calls reset, which sets length to end - start, clears tracker, marks the cursor initialized and
 * fills the table with -1. Setting one source leaves the fields of the other two sources as they
 * were.
 */
package app.util;

import java.text.CharacterIterator;

public final class TextCursor {
    public char[] chars;
    public SpanTracker tracker;
    public int start;
    public CharacterIterator iterator;
    public String text;
    public int length;
    public int end;
    public int[] table;
    public boolean initialized = false;

    private void reset(int size) {
        this.length = this.end - this.start;
        this.initialized = true;
        this.tracker = null;
        int[] table = this.table;
        // The table is reallocated only when the size changes; otherwise the existing array is
        // refilled. For example, setText(s, 2, 7, 4) gives length 5 and a table of four -1
        // entries.
        if (table == null || table.length != size) {
            this.table = new int[size];
        }
        for (int index = 0; index < size; index++) {
            this.table[index] = -1;
        }
    }

    public void setIterator(CharacterIterator characterIterator, int start, int end, int size) {
        this.iterator = characterIterator;
        this.start = start;
        this.end = end;
        reset(size);
    }

    public void setChars(char[] cArr, int start, int end, int size) {
        this.chars = cArr;
        this.start = start;
        this.end = end;
        reset(size);
    }

    public void setText(String text, int start, int end, int size) {
        this.text = text;
        this.start = start;
        this.end = end;
        reset(size);
    }
}
