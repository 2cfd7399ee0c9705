/*
 * String list backed either by a Vector or by an array with an explicit length. When the vector is
 * set, item and contains use it instead of the array, and length is fixed at construction.
 */
package app.util;

import java.util.Vector;

public class StringList2 implements StringList {
    public static final StringList EMPTY = new EmptyStringList();

    public Vector vector;

    public String[] strings = null;

    public int length = 0;

    public StringList2(Vector vector) {
        this.vector = vector;
        // A null vector gives length 0, so item returns null for every index.
        this.length = vector != null ? vector.size() : 0;
    }

    public StringList2(String[] strArr, int i) {
        this.strings = strArr;
        // Only the first i array slots count; for example, an array of 5 with i = 3 hides the last
        // two.
        this.length = i;
    }

    @Override
    public String item(int i) {
        // Out-of-range indexes return null rather than throwing.
        if (i < 0 || i >= this.length) {
            return null;
        }
        Vector vector = this.vector;
        return vector != null ? (String) vector.elementAt(i) : this.strings[i];
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public boolean contains(String str) {
        Vector vector = this.vector;
        if (vector != null) {
            return vector.contains(str);
        }
        int i = 0;
        // Null is matched by reference, since equals cannot be called on a null str.
        if (str == null) {
            while (i < this.length) {
                if (this.strings[i] == null) {
                    return true;
                }
                i++;
            }
            return false;
        }
        while (i < this.length) {
            if (str.equals(this.strings[i])) {
                return true;
            }
            i++;
        }
        return false;
    }
}
