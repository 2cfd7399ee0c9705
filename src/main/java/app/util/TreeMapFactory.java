/*
 * An object constructor that returns a new, empty, naturally ordered TreeMap on each call; the
 * owner is stored but unused.
 */
package app.util;

import java.util.TreeMap;

public class TreeMapFactory implements ObjectConstructor {
  public final MapOwner owner;
  
  public TreeMapFactory(MapOwner owner) { this.owner = owner; } @Override
  public Object construct() {
    return new TreeMap();
  }
}
