package app.util;

/**
 * Looks up a target for the input and binds the stored argument to it.
 */
public class BoundFunction implements Function5 {
  public final Object argument;
  public final NetworkGraph2 function;

  public BoundFunction(NetworkGraph2 outer, Object argument) {
    this.function = outer;
    this.argument = argument;
  }

  @Override
  public Object apply(Object f) {
    return function.incidentNodes(f).adjacentNode(argument);
  }
}
