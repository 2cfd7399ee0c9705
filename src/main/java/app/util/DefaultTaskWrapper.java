/*
 * Concrete TaskWrapper that only passes the host to its superclass.
 */
package app.util;

public class DefaultTaskWrapper extends TaskWrapper {

  public DefaultTaskWrapper(TaskHost host) {
    super(host);
  }
}
