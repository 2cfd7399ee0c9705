/*
 * Declares getters only; getPayload, getToken and getCode2 declare SessionException, so the other
 * getters are called without a checked exception.
 */
package app.util;

public interface SessionData extends Described {
  Object getPayload() throws SessionException;

  MediaMetadata2 getHeader();

  ShortSequence getToken() throws SessionException;

  short getFlags();

  short getCode2() throws SessionException;

  OptionSpec getState();

  short getLevel();
  PlayerStateSource getOwner();

  IndexedSequence getScope();

  String getName2();
}
