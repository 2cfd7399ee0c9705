package app.util;

/** Entry for the enum constant and its count at {@code index} in the holder's multiset. */
public class EnumConstantEntry extends BaseEntry {
  public final EntryIterator3 holder;

  public final int index;

  public EnumConstantEntry(
      EntryIterator3 holder, int index) {
    this.holder = holder;
    this.index = index;
  }

  @Override
  public Enum getElement() {
    return EnumCountMultiset.getEnumConstantsOf(holder.multiset)[index];
  }

  @Override
  public int getCount() {
    return EnumCountMultiset.getCounts(holder.multiset)[index];
  }
}
