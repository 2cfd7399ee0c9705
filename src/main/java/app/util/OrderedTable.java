package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Table whose rows are held in a {@link LinkedHashMap}, so row keys keep their insertion order.
 *
 * @param <R> the type of each row key
 * @param <C> the type of each column key
 * @param <V> the type of each value
 */
public class OrderedTable<R, C, V>
        extends AbstractTable3<R, C, V> {

   public static final long serialVersionUID = 0L;

   /**
    * Creates an empty {@code OrderedTable}.
    */
   public static <R, C, V> OrderedTable<R, C, V> create() {
      return new OrderedTable<>(
            new LinkedHashMap<R, Map<C, V>>(), new MapFactory<C, V>(0));
   }

   /**
    * Creates an {@code OrderedTable} with the indicated sizes.
    *
    * @param expectedRows the expected number of distinct row keys
    * @param expectedCellsPerRow the expected number of column key / value mappings in each row
    */
   public static <R, C, V> OrderedTable<R, C, V> createWithCapacity(int expectedRows,
         int expectedCellsPerRow) {
      Preconditions3.checkNonNegative(
            expectedCellsPerRow, LegacyUtils.decodeStringKeyed("", (short) (BuildSeedSource.nextInt() ^ 0xffffff31), (short) (BuildSeedSource.nextInt() ^ 0xffff9e75)));
      Map<R, Map<C, V>> backingMap = EntryIterators.createMap(expectedRows);
      return new OrderedTable<>(
            backingMap, new MapFactory<C, V>(expectedCellsPerRow));
   }

   /**
    * Creates an {@code OrderedTable} with the same mappings as the specified table.
    */
   public static <R, C, V> OrderedTable<R, C, V> copyOf(
         Table<? extends R, ? extends C, ? extends V> table) {
      OrderedTable<R, C, V> result = create();
      result.putAll(table);
      return result;
   }

   public OrderedTable(Map<R, Map<C, V>> backingMap, MapFactory<C, V> factory) {
      super(backingMap, factory);
   }

   // Accessors

   @Override
   public boolean contains(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
      return super.contains(rowKey, columnKey);
   }

   @Override
   public boolean containsColumn(@NullableDecl Object columnKey) {
      return super.containsColumn(columnKey);
   }

   @Override
   public boolean containsRow(@NullableDecl Object rowKey) {
      return super.containsRow(rowKey);
   }

   @Override public boolean containsValue(@NullableDecl Object value) {
      return super.containsValue(value);
   }

   @Override public V get(
         @NullableDecl Object rowKey, @NullableDecl Object columnKey) {
      return super.get(rowKey, columnKey);
   }

   @Override public boolean equals(@NullableDecl Object obj) {
      return super.equals(obj);
   }

   // Mutators

   @Override
   public V remove(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
      return super.remove(rowKey, columnKey);
   }
}
