/*
 * When run, closes the resource that TaskOwner.resourceOf returns for source.
 */
package app.util;

public class CloseTask4 implements Runnable {

  public final TaskOwner source;

  public CloseTask4(TaskOwner source) {
    this.source = source;
  }

  @Override
  public void run() {
    TaskOwner.resourceOf(source).close();
  }
}
