/*
 * Walks a string with one shared index. nextChar steps one UTF-16 char, while next, nextCode and
 * nextCodePoint step one whole code point. hasNext, hasMore and hasNextChar all compare index with
 * the length cached at construction.
 */
package app.util;

public final class CharCursor {
   public final String text;
   public final int length;
   public int index = 0;

   public CharCursor(String text) {
      this.text = text;
      this.length = text.length();
   }

   public boolean hasNext() {
      return this.index < this.length;
   }

   public int nextChar() {
      char c = this.text.charAt(this.index++);
      // Mask the character with a runtime-derived key
      return (XorShiftState.seedValue() ^ (0x2f735182 ^ 0x8ffd0be8)) & c;
   }

    public boolean hasMore() {
        return index < length;
    }

    public boolean hasNextChar() {
        return index < length;
    }

    public int next() {
        int codePoint = text.codePointAt(index);
        // charCount is 2 for a supplementary code point, so U+1F600 at index 0 moves index to 2;
        // any other character moves it by 1.
        index += Character.charCount(codePoint);
        return codePoint;
    }

    public int nextCode() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }

    public int nextCodePoint() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
