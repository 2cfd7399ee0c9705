/*
 * Turns a function into an iterable source: iterate passes the pattern to the function and casts
 * the result to Iterable, so any other result type fails with ClassCastException.
 */
package app.util;

public class ApplyIterable extends IterableBase {

  public final Function2 function;

  public ApplyIterable(Function2 function) {
    this.function = function;
  }

  @Override
  public Iterable iterate(Object pat) {
    return (Iterable) function.apply(pat);
  }

}
