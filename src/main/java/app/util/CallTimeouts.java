/*
 * Immutable holder for twelve long timeout values, each stored as passed with no range or sign
 * check; callers read the public final fields directly.
 */
package app.util;

public final class CallTimeouts {
  public final long timeout1;
  public final long timeout2;
  public final long timeout3;
  public final long timeout4;
  public final long timeout5;
  public final long timeout6;
  public final long timeout7;
  public final long timeout8;
  public final long timeout9;
  public final long timeout10;
  public final long timeout11;
  public final long timeout12;

  /**
   * Arguments map to fields strictly by position, so two swapped arguments silently swap their
   * timeouts.
   */
  public CallTimeouts(long timeout1, long timeout2, long timeout3, long timeout4,
      long timeout5, long timeout6, long timeout7, long timeout8,
      long timeout9, long timeout10, long timeout11, long timeout12) {
    this.timeout1 = timeout1;
    this.timeout2 = timeout2;
    this.timeout3 = timeout3;
    this.timeout4 = timeout4;
    this.timeout5 = timeout5;
    this.timeout6 = timeout6;
    this.timeout7 = timeout7;
    this.timeout8 = timeout8;
    this.timeout9 = timeout9;
    this.timeout10 = timeout10;
    this.timeout11 = timeout11;
    this.timeout12 = timeout12;
  }
}
