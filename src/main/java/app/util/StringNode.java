/*
 * Node of a singly linked list that holds its string twice, once as an interned String and once as
 * its own char array, with next pointing at the following node.
 */
package app.util;

public final class StringNode {
    public char[] chars;
    public StringNode next;
    public String text;

    public StringNode(String str, StringNode stringNode) {
        this.text = str.intern();
        this.chars = new char[str.length()];
        str.getChars(0, this.chars.length, this.chars, 0);
        this.next = stringNode;
    }

    /**
     * Copies i2 chars starting at offset i of cArr, so the node does not share the caller's array.
     */
    public StringNode(char[] cArr, int i, int i2, StringNode stringNode) {
        this.chars = new char[i2];
        System.arraycopy(cArr, i, this.chars, 0, i2);
        this.text = new String(this.chars).intern();
        this.next = stringNode;
    }
}
