/*
 * Builder that records a cache key and a transformation through chained setters, then creates a
 * Binding from them with a null third argument; a field never set reaches the Binding as null.
 */
package app.util;

public final class PipelineBuilder extends Transformer2 {
   public CacheKey key;
   public Transformation transformation;

   @Override
   public Transformer2 withBody(CacheKey key) {
      this.key = key;
      return this;
   }

   @Override
   public Transformer2 withTarget(Transformation transformation) {
      this.transformation = transformation;
      return this;
   }

   @Override
   public PipelineFactory build() {
      return new Binding(this.key, this.transformation, null);
   }
}
