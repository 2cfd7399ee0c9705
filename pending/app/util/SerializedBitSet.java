/*
 * Captures a BitSetBuilder's bit words, size, funnel and strategy as plain serializable fields.
 * After deserialization, readResolve hands back a new BitSetBuilder built from those fields in
 * place of this holder.
 */
package app.util;

import java.io.Serializable;

public class SerializedBitSet<T> implements Serializable {
   public static final long serialVersionUID = 1L;
   public final long[] words;
   public final int size;
   public final ElementFunnel<? super T> comparator;
   public final Matcher2 strategy;

   public SerializedBitSet(BitSetBuilder<T> source) {
      // The builder's bits go through MatchMode.toLongArray, and readResolve wraps the same array
      // in a new MatchMode.
      this.words = MatchMode.toLongArray(BitSetBuilder.getState(source).bits);
      this.size = BitSetBuilder.getSize(source);
      this.comparator = BitSetBuilder.getComparator(source);
      this.strategy = BitSetBuilder.getStrategy(source);
   }

   public Object readResolve() {
      return new BitSetBuilder<>(new MatchMode(this.words), this.size, this.comparator, this.strategy, null);
   }
}
