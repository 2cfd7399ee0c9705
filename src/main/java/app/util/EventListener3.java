/*
 * A single-method callback that receives a CallScope for each event.
 */
package app.util;

public abstract interface EventListener3
{
  public abstract void onEvent(CallScope callScope);
}
