/*
 * Implements one immutable level of a hash trie keyed by 32-bit hashes. Each level consumes the
 * next five hash bits, and a bitmap records which of the 32 possible slots are occupied, so the
 * children array stores only those slots. get walks down one level per call. put returns a new
 * node with a copied children array and leaves the existing node untouched. merge builds the chain
 * of nodes that separates two subtrees whose hashes share a prefix, and each node carries its
 * entry count instead of recomputing it.
 */
package app.util;

import java.util.Arrays;

public final class BitmapTrieNode<K, V> implements SizedCache<K, V> {

   /**
    * Five bits per level gives 32 possible slots, one per bit of the int bitmap; MASK is 31,
    * binary 11111.
    */
   public static final int SHIFT =5;
   public static final int MASK  = (1 << SHIFT) - 1;

   /**
    * Bit n is set when a child exists for hash fragment n at this level.
    */
   public final int bitmap;

   /**
    * put and merge build this array with one child per set bitmap bit, in ascending fragment
    * order; bitIndex gives each child's position.
    */
   public final SizedCache<K, V>[] children;

   /**
    * Count of entries beneath this node, carried forward by put and merge.
    */
   public final int size;

   public BitmapTrieNode(int bitmap, SizedCache<K, V>[] children, int size) {
      this.bitmap   = bitmap;
      this.children = children;
      this.size     = size;
   }

   @Override
   public int size() {
      return size;
   }

   @Override
   public V get(K key, int hash, int shift) {
      int bit = bitFor(hash, shift);
      // A clear bit means no entry with this fragment exists below, so the lookup ends with null;
      // otherwise it descends using the next five bits.
      if ((bitmap & bit) == 0) return null;

      int i = bitIndex(bit);
      return children[i].get(key, hash, shift + SHIFT);
   }

   @Override
   public SizedCache<K, V> put(K key, V val, int hash, int shift) {
      int bit = bitFor(hash, shift);
      int i   = bitIndex(bit);

      if ((bitmap & bit) == 0) {
         // 新槽位，插入 MapEntry2
         SizedCache[] newChildren = new SizedCache[children.length + 1];
         // Copying the children before i, the new leaf at i, then the rest shifted right by one
         // keeps fragment order; the node holds one more entry.
         System.arraycopy(children, 0, newChildren, 0, i);
         newChildren[i] = new MapEntry2<>(key, val);
         System.arraycopy(children, i, newChildren, i + 1, children.length - i);
         return new BitmapTrieNode<>(bitmap | bit, newChildren, size() + 1);
      } else {
         // 槽位已存在，递归
         SizedCache[] newChildren = Arrays.copyOf(children, children.length);
         // The copy keeps the original node unchanged; the child returns a possibly new subtree
         // for the rest of the hash.
         newChildren[i] = children[i].put(key, val, hash, shift + SHIFT);
         // Size changes by the child's growth, e.g. 7 + 3 - 2 = 8 when the child goes from 2
         // entries to 3.
         int newSize = size() + newChildren[i].size() - children[i].size();
         return new BitmapTrieNode<>(bitmap, newChildren, newSize);
      }
   }

   // 合并两个子树
   public static <K, V> SizedCache<K, V> merge(SizedCache<K, V> t1, int hash1, SizedCache<K, V> t2, int hash2, int shift) {
      // While both hashes have the same fragment at this shift, each level becomes a one-child
      // node and the search goes five bits deeper; once the fragments differ, both subtrees sit
      // side by side.
      int b1 = bitFor(hash1, shift);
      int b2 = bitFor(hash2, shift);
      if (b1 == b2) {
         // 仍然冲突，递归合并
         SizedCache trie = merge(t1, hash1, t2, hash2, shift + SHIFT);
         SizedCache[] nodes = {trie};
         return new BitmapTrieNode<>(b1, nodes, trie.size());
      } else {
         // 不冲突，直接并列放入一个新节点
         SizedCache[] nodes = (fragment(hash1, shift) > fragment(hash2, shift)) ?
               new SizedCache[] { t2, t1 } :
               new SizedCache[] { t1, t2 };
         // The lower fragment goes first so bitIndex finds each child: fragments 21 and 3 put t2
         // first under bitmap (1<<21)|(1<<3).
         return new BitmapTrieNode<>(b1 | b2, nodes, (t1.size() + t2.size()));
      }
   }

   @Override
   public String toString() {
      // Writes a header through String.format with the bitmap in binary, then each child followed
      // by a separator, then a closing text; the format string and the fixed texts come from seed
      // values at runtime.
      StringBuilder sb = new StringBuilder();
      short key = (short) (ShiftSeed.value() ^ 0x3dab);
      short factor = (short) (ShiftSeed.value() ^ 0x248a);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         codes[i] = codec.encode((i * factor ^ key) + codec.decode(codePoint));
         i++;
      }
      StringBuilder header = sb.append(new String(codes, 0, i));
      Object[] formatArgs = new Object[1];
      formatArgs[0] = Integer.toBinaryString(bitmap);
      short formatKey = (short) (KeySeed.value() ^ 0x5a81);
      short formatOffset = (short) (KeySeed.value() ^ 0x71ca);
      int[] formatCodes = new int["".length()];
      CodePointIterator formatReader = new CodePointIterator("");
      int j = 0;
      while (formatReader.hasNext()) {
         int codePoint = formatReader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         formatCodes[j] = codec.encode(formatKey + j + codec.decode(codePoint) - formatOffset);
         j++;
      }
      header.append(String.format(new String(formatCodes, 0, j), formatArgs));
      for(SizedCache<K,V> child:children){
         sb.append(child).append(ChunkDecoder.decodePair("", (short) (ShiftSeed.value() ^ 0x5ba9), (short) (ShiftSeed.value() ^ 0x6709)));
      }
      return sb.append(NameDecoder.decodePair("", (short) (PadSeed.value() ^ 0xffffcc9c), (short) (PadSeed.value() ^ 0xffff95ba))).toString();
   }

   /** 获取当前 bitmap 中有效子节点的索引 */
   private int bitIndex(int bit) {
      // Position is the number of occupied slots below this bit: bitmap 0b1011 with bit 8 masks to
      // 0b011, so index 2.
      return Integer.bitCount(bitmap & (bit - 1));
   }

   /** 计算 hash 在当前层级的 5-bit 片段转换为 bit 位 */
   public static int bitFor(int hash, int shift) {
      // Turns the fragment into a single-bit mask; hash 675 at shift 0 has fragment 3, giving 8.
      return 1 << fragment(hash, shift);
   }

   /** 提取 hash 在当前层级对应的 5-bit 分段 */
   public static int fragment(int hash, int shift) {
      // Unsigned shift then mask: 675 >>> 5 is 21, and 21 & 31 is 21, so hash 675 uses fragment 3
      // at level 0 and 21 at level 1.
      return (hash >>> shift) & MASK;
   }
}
