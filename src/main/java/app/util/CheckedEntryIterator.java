package app.util;

import java.util.Iterator;
import java.util.Map;

/** Iterates a {@link ClassKeyedMap}'s entries, each one checking the values set through it. */
public class CheckedEntryIterator extends KeyedIterator<Map.Entry, Map.Entry> {
  public final EntrySetView5 owner;

  public CheckedEntryIterator(EntrySetView5 owner, Iterator<Map.Entry> iterator) {
    super(iterator);
    this.owner = owner;
  }

  @Override
  public Map.Entry transform(Map.Entry from) {
    return ClassKeyedMap.wrapEntry(from);
  }
}
