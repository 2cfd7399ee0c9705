/*
 * Singly linked node holding a key and a value.
 */
package app.util;

public final class LinkedNode4 {

  public Object key;
  public Object value;
  public LinkedNode4 next;

  public LinkedNode4() {
    key = null;
    value = null;
    next = null;
  }
  public LinkedNode4(Object key, Object value, LinkedNode4 next) {
    this.key = key;
    this.value = value;
    this.next = next;
  }

  public LinkedNode4 deepCopy() {
    LinkedNode4 result = new LinkedNode4();
    result.key = key;
    result.value = value;
    LinkedNode4 next = this.next;
    // The last node's null next ends the recursion. Each node is new, but keys and values are
    // shared with the original chain.
    if(next != null) {
      result.next = next.deepCopy();
    }
    return result;
  }
}
