/*
 * Serializable mutable box for one char, whose string form is just that char.
 */
package app.util;

import java.io.Serializable;

public final class CharHolder
  implements Serializable
{
  public char value;
  
  public String toString() {
    return String.valueOf(this.value);
  }
}
