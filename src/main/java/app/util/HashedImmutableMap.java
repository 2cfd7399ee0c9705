package app.util;

import java.util.Arrays;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class HashedImmutableMap<K, V> extends ImmutableMap<K, V> {
   public static final ImmutableMap<Object, Object> EMPTY;
   public static final long ZERO_LONG = 0L;
   public static final byte BYTE_EMPTY = -1;
   public static final int BYTE_TABLE_LIMIT = 128;
   public static final int MAX_BYTE_INDEX = 255;
   public static final int HALF_SHORT_RANGE = 32768;
   public static final int MAX_SHORT_INDEX = 65535;
   public final transient Object hashTable;
   public final transient Object[] entries;
   public final transient int length;

   public static <K, V> HashedImmutableMap<K, V> of(int size, Object[] alternating) {
      if (size == 0) {
         return (HashedImmutableMap) EMPTY;
      }
      if (size == 1) {
         Preconditions3.requireNonNullEither(alternating[0], alternating[1]);
         return new HashedImmutableMap<>(null, alternating, 1);
      }
      Preconditions6.checkEntryCount(size, alternating.length >> 1);
      Object table = buildHashTable(alternating, size, ElementFilter.tableSize(size), 0);
      return new HashedImmutableMap<>(table, alternating, size);
   }

   // Open-addressing table of key indices; the element type grows with the table size.
   public static Object buildHashTable(Object[] alternating, int size, int tableSize, int offset) {
      if (size == 1) {
         Preconditions3.requireNonNullEither(alternating[offset], alternating[offset ^ 1]);
         return null;
      }
      int mask = tableSize - 1;
      int entryIndex = 0;
      if (tableSize <= 128) {
         byte[] table = new byte[tableSize];
         Arrays.fill(table, (byte) -1);
         while (entryIndex < size) {
            int keyIndex = entryIndex * 2 + offset;
            Object key = alternating[keyIndex];
            Object value = alternating[keyIndex ^ 1];
            Preconditions3.requireNonNullEither(key, value);
            int bucket = HashUtil.spread(key.hashCode());
            while (true) {
               bucket &= mask;
               int existing = table[bucket] & 0xff;
               if (existing == 255) {
                  table[bucket] = (byte) keyIndex;
                  entryIndex++;
                  break;
               }
               if (alternating[existing].equals(key)) {
                  throw duplicateKeyException(key, value, alternating, existing);
               }
               bucket++;
            }
         }
         return table;
      }
      if (tableSize <= 32768) {
         short[] table = new short[tableSize];
         Arrays.fill(table, (short) -1);
         while (entryIndex < size) {
            int keyIndex = entryIndex * 2 + offset;
            Object key = alternating[keyIndex];
            Object value = alternating[keyIndex ^ 1];
            Preconditions3.requireNonNullEither(key, value);
            int bucket = HashUtil.spread(key.hashCode());
            while (true) {
               bucket &= mask;
               int existing = table[bucket] & 0xffff;
               if (existing == 65535) {
                  table[bucket] = (short) keyIndex;
                  entryIndex++;
                  break;
               }
               if (alternating[existing].equals(key)) {
                  throw duplicateKeyException(key, value, alternating, existing);
               }
               bucket++;
            }
         }
         return table;
      }
      int[] table = new int[tableSize];
      Arrays.fill(table, -1);
      while (entryIndex < size) {
         int keyIndex = entryIndex * 2 + offset;
         Object key = alternating[keyIndex];
         Object value = alternating[keyIndex ^ 1];
         Preconditions3.requireNonNullEither(key, value);
         int bucket = HashUtil.spread(key.hashCode());
         while (true) {
            bucket &= mask;
            int existing = table[bucket];
            if (existing == -1) {
               table[bucket] = keyIndex;
               entryIndex++;
               break;
            }
            if (alternating[existing].equals(key)) {
               throw duplicateKeyException(key, value, alternating, existing);
            }
            bucket++;
         }
      }
      return table;
   }

   public static IllegalArgumentException duplicateKeyException(Object key, Object value, Object[] alternating, int existingIndex) {
      String keyText = String.valueOf(key);
      String valueText = String.valueOf(value);
      String existingKeyText = String.valueOf(alternating[existingIndex]);
      String existingValueText = String.valueOf(alternating[existingIndex ^ 1]);
      int capacity = String.valueOf(keyText).length() + 39 + String.valueOf(valueText).length()
            + String.valueOf(existingKeyText).length() + String.valueOf(existingValueText).length();
      StringBuilder builder = new StringBuilder(capacity)
            .append(CryptoUtils.decodeWithChecksum("",
                  (short) (XorShiftState.seedValue() ^ 0xffffa0c6), (short) (XorShiftState.seedValue() ^ 0xffff9628)))
            .append(keyText);
      short key1 = (short) (KeyProviderE.getKey() ^ 0x5f48);
      short key2 = (short) (KeyProviderE.getKey() ^ 0x2f46);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         codes[count] = category.fromValue(category.encodeValue(codePoint) - (key1 + count) + key2);
         count++;
      }
      String separator = new String(codes, 0, count);
      String message = builder.append(separator).append(valueText)
            .append(LegacyUtils.decodeStringShift("", (short) (SeededRandom.nextInt() ^ 0xffff96b9)))
            .append(existingKeyText).append(separator).append(existingValueText).toString();
      return new IllegalArgumentException(message);
   }

   public HashedImmutableMap(Object hashTable, Object[] entries, int length) {
      this.hashTable = hashTable;
      this.entries = entries;
      this.length = length;
   }

   @Override
   public int size() {
      return this.length;
   }

   @Override
   @NullableDecl
   public V get(@NullableDecl Object key) {
      return (V) lookup(this.hashTable, this.entries, this.length, 0, key);
   }

   public static Object lookup(@NullableDecl Object hashTable, @NullableDecl Object[] alternating, int size, int offset, @NullableDecl Object key) {
      Object missing = null;
      if (key == null) {
         return null;
      }
      if (size == 1) {
         return alternating[offset].equals(key) ? alternating[offset ^ 1] : missing;
      }
      if (hashTable == null) {
         return null;
      }
      if (hashTable instanceof byte[]) {
         byte[] table = (byte[]) hashTable;
         int mask = table.length - 1;
         int bucket = HashUtil.spread(key.hashCode());
         while (true) {
            bucket &= mask;
            int index = table[bucket] & 0xff;
            if (index == 255) {
               return null;
            }
            if (alternating[index].equals(key)) {
               return alternating[index ^ 1];
            }
            bucket++;
         }
      }
      if (hashTable instanceof short[]) {
         short[] table = (short[]) hashTable;
         int mask = table.length - 1;
         int bucket = HashUtil.spread(key.hashCode());
         while (true) {
            bucket &= mask;
            int index = table[bucket] & 0xffff;
            if (index == 65535) {
               return null;
            }
            if (alternating[index].equals(key)) {
               return alternating[index ^ 1];
            }
            bucket++;
         }
      }
      int[] table = (int[]) hashTable;
      int mask = table.length - 1;
      int bucket = HashUtil.spread(key.hashCode());
      while (true) {
         bucket &= mask;
         int index = table[bucket];
         if (index == -1) {
            return null;
         }
         if (alternating[index].equals(key)) {
            return alternating[index ^ 1];
         }
         bucket++;
      }
   }

   @Override
   public ElementFilter<Map.Entry<K, V>> createEntrySet() {
      return new EntryView<>(this, this.entries, 0, this.length);
   }

   @Override
   public ElementFilter<K> createKeySet() {
      ImmutableKeyValueList keys = new ImmutableKeyValueList(this.entries, 0, this.length);
      return new KeyView<K>(this, (ImmutableList<K>) (ImmutableList) keys);
   }

   @Override
   public ImmutableCollection<V> createValues() {
      return (ImmutableCollection<V>) new ImmutableKeyValueList(this.entries, 1, this.length);
   }

   @Override
   public boolean isHashCodeFast() {
      return false;
   }

   static {
      EMPTY = new HashedImmutableMap<>(null, new Object[0], 0);
   }
}
