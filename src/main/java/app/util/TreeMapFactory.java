package app.util;

import java.util.TreeMap;

public class TreeMapFactory implements MapProvider {
  public final MapOwner owner;
  
  public TreeMapFactory(MapOwner owner) { this.owner = owner; } @Override
  public Object createMap() {
    return new TreeMap();
  }
}
