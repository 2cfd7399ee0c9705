package app.util;

import java.util.Collections;
import java.util.List;

public class EmptyTransactionStore implements EntryStore {

  @Override
  public List<StoredEntry> readEntries(EntryOwner document) {
    return Collections.emptyList();
  }

  @Override
  public void writeEntries(EntryOwner document, List<StoredEntry> entries) {}
}
