/*
 * Abstract builder: set a body and a target, each returning a builder, then call build for a
 * PipelineFactory.
 */
package app.util;

public abstract class Transformer2
{
   public abstract Transformer2 withBody(CacheKey body);
   public abstract Transformer2 withTarget(Transformation target);
   
   public abstract PipelineFactory build();
}
