/*
 * Escapes strings with a table of replacement chars indexed by character code; characters beyond
 * the table or with a null entry are kept.
 */
package app.util;

/**
 * Replaces characters using a char[][] table indexed by character.
 *
 */
public class CharMapper extends CharEscaper {
  public final char[][] table;
  public final int tableSize;

  public CharMapper(char[][] table) {
    this.table = table;
    this.tableSize = table.length;
  }

  @Override
  public String escape(String s) {
    int slen = s.length();
    // Finds the first character that has a replacement and lets escapeSlow continue from that
    // index; if none is found, s itself is returned. For example, with a 128-entry table, 'é'
    // (233) is never replaced.
    for (int index = 0; index < slen; index++) {
      char c = s.charAt(index);
      if (c < tableSize && table[c] != null) {
        return escapeSlow(s, index);
      }
    }
    return s;
  }

  @Override
  public char[] escapeChar(char c) {
    return c < tableSize ? table[c] : null;
  }
}
