package app.util;

/**
 * An implementation of {@link IndexIterator} that represents the valid enum constant
 * ordinals of the underlying enum.
 */
public class EnumOrdinalAdapter extends IndexIterator {
  public final EnumCountMultiset enumType;

  public EnumOrdinalAdapter(EnumCountMultiset enumClass) {
    super(enumClass);
    this.enumType = enumClass;
  }

  @Override
  public Enum valueAt(int index) {
    return EnumCountMultiset.getEnumConstantsOf(enumType)[index];
  }
}
