/*
 * Base for tables that reject every change. Factories return a shared empty table, a one-cell
 * table, or a copy made by feeding each cell of a source table to a builder; a table that is
 * already an ImmutableTable is returned as is. Row and column lookups read the abstract rowMap and
 * columnMap that subclasses supply. Every mutator is final and throws
 * UnsupportedOperationException, and toSerializedForm returns the subclass's snapshot.
 */
package app.util;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A {@link Table} whose contents cannot be changed.
 *
 * @param <R> the type of the table row keys
 * @param <C> the type of the table column keys
 * @param <V> the type of the mapped values
 */
public abstract class ImmutableTable<R, C, V> extends TableImpl<R, C, V>
    implements Serializable {

  /**
   * Returns an empty immutable table.
   */
  @SuppressWarnings("unchecked")
  public static <R, C, V> ImmutableTable<R, C, V> empty() {
    // One shared instance serves every type argument; it holds no cells, so the unchecked cast
    // never exposes a value of the wrong type.
    return (ImmutableTable<R, C, V>) EmptyImmutableTable.INSTANCE;
  }

  /**
   * Returns an immutable table containing a single cell.
   */
  public static <R, C, V> ImmutableTable<R, C, V> of(R rowKey, C columnKey, V value) {
    return new SingletonImmutableTable<>(rowKey, columnKey, value);
  }

  /**
   * Returns an immutable copy of the provided table.
   */
  public static <R, C, V> ImmutableTable<R, C, V> copyOf(
      Table<? extends R, ? extends C, ? extends V> table) {
    // An immutable source cannot change, so it is returned without copying and only its wildcard
    // type is narrowed.
    if (table instanceof ImmutableTable) {
      @SuppressWarnings("unchecked") // safe since the type is unchanged
      ImmutableTable<R, C, V> parameterizedTable = (ImmutableTable<R, C, V>) table;
      return parameterizedTable;
    } else {
      return copyOfCells(table.cellSet());
    }
  }

  public static <R, C, V> ImmutableTable<R, C, V> copyOfCells(
      Iterable<? extends Cell<? extends R, ? extends C, ? extends V>> cells) {
    // Cells are added in the iteration order of the given iterable, and the builder decides the
    // result.
    ImmutableTableBuilder builder = builder();
    for (Cell<? extends R, ? extends C, ? extends V> cell : cells) {
      builder.add(cell);
    }
    return builder.build();
  }

  /**
   * Returns a new builder.
   */
  public static <R, C, V> ImmutableTableBuilder<R, C, V> builder() {
    return new ImmutableTableBuilder<>();
  }

  public static <R, C, V> Cell<R, C, V> cellOf(R rowKey, C columnKey, V value) {
    // A null row key, column key or value is rejected before the cell is created.
    return Tables.immutableCell(
        Preconditions6.checkNotNull(rowKey, AppUtils.decodeStringWithKey("", (short) (SeedProvider.seedValue() ^ 0xFFFFF477))),
        Preconditions6.checkNotNull(columnKey, LegacyUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x88B))),
        Preconditions6.checkNotNull(value, StringDecoderC.decodeWithKeys("", (short) (KeyProviderC.getKey() ^ 0xFFFFDD42), (short) (KeyProviderC.getKey() ^ 0xFFFFFF5A))));
  }

  @Override public ElementFilter<Cell<R, C, V>> cellSet() {
    // Narrows the inherited cell set to ElementFilter, the type that createCellSet returns.
    return (ElementFilter) super.cellSet();
  }

  /**
   * Always throws AssertionError once its message has been built.
   */
  @Override public final AbstractIterator<Cell<R, C, V>> cellSpliterator() {
    short seedValue = (short) (XorShiftState.seedValue() ^ 0xffff9be5);
    CharCursor charCursor = new CharCursor("");
    int[] codePoints = new int["".length()];
    int i = 0;
    while (charCursor.hasNext()) {
      int codeUnit = charCursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(codeUnit);
      codePoints[i] = category.decodeValue(seedValue + i + category.encodeValue(codeUnit));
      i++;
    }
    String message = new String(codePoints, 0, i);
    throw new AssertionError(message);
  }

  @Override public ImmutableCollection<V> values() {
    return (ImmutableCollection) super.values();
  }

  /**
   * Always throws AssertionError once its message has been built.
   */
  @Override public final Iterator<V> cellIterator() {
    short seedValue = (short) (SeedGenerator.getSeed() ^ 0xffffff53);
    CharCursor charCursor = new CharCursor("");
    int[] codePoints = new int["".length()];
    int i = 0;
    while (charCursor.hasNext()) {
      int codeUnit = charCursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(codeUnit);
      codePoints[i] = category.decodeValue(category.encodeValue(codeUnit) - (seedValue + seedValue + seedValue + i));
      i++;
    }
    String message = new String(codePoints, 0, i);
    throw new AssertionError(message);
  }

  @Override
  public ImmutableMap<R, V> column(C columnKey) {
    short seedValue = (short) (KeyProviderE.getKey() ^ 32345);
    short seedValue2 = (short) (KeyProviderE.getKey() ^ 2109);
    CharCursor charCursor = new CharCursor("");
    int[] codePoints = new int["".length()];
    int i = 0;
    while (charCursor.hasNext()) {
      int codeUnit = charCursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(codeUnit);
      int encodeValue = category.encodeValue(codeUnit);
      short[] table = ShortTable.table;
      codePoints[i] = category.decodeValue((table[i % table.length] ^ ((seedValue + seedValue) + (i * seedValue2))) + encodeValue);
      i++;
    }
    // A null column key is rejected.
    Preconditions6.checkNotNull(columnKey, new String(codePoints, 0, i));
    // An unknown column yields an empty map rather than null.
    return ContextHolder2.orEmpty((ImmutableMap) columnMap().get(columnKey), ImmutableMap.of());
  }

  @Override public ElementFilter<C> columnKeySet() {
    return columnMap().keySet();
  }

  @Override
  public ImmutableMap<C, V> row(R rowKey) {
    // A null row key is rejected, and an unknown row yields an empty map rather than null.
    Preconditions6.checkNotNull(rowKey, ApkPathResolver.decodeXorText("", (short) (KeyProviderC.getKey() ^ 0xFFFFC418)));
    return ContextHolder2.orEmpty((ImmutableMap) rowMap().get(rowKey), ImmutableMap.of());
  }

  @Override public ElementFilter<R> rowKeySet() {
    return rowMap().keySet();
  }

  @Override
  public boolean containsCell(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
    // A cell counts as present when get5 returns a non-null value; cellOf never lets a null value
    // into a cell.
    return get5(rowKey, columnKey) != null;
  }

  @Override
  public boolean containsValue(@NullableDecl Object value) {
    return values().contains(value);
  }

  @Deprecated
  @Override
  public final void clear() {
    // Always throws, as put3, putAll and remove below do too.
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final V put3(R rowKey, C columnKey, V value) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void putAll(Table<? extends R, ? extends C, ? extends V> table) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final V remove(Object rowKey, Object columnKey) {
    throw new UnsupportedOperationException();
  }

  public final Object toSerializedForm() {
    // Serialized content comes from the subclass's toSnapshot.
    return toSnapshot();
  }

  public abstract TableSnapshot toSnapshot();

  @Override
  public abstract ImmutableMap<C, Map<R, V>> columnMap();

  @Override
  public abstract ImmutableCollection<V> createValueCollection();

  @Override
  public abstract ElementFilter<Cell<R, C, V>> createCellSet();

  @Override
  public abstract ImmutableMap<R, Map<C, V>> rowMap();
}
