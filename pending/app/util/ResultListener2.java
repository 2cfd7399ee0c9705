/*
 * Gives the Callback8 type for Event2 values its own name and adds no members.
 */
package app.util;

public interface ResultListener2 extends Callback8<Event2> {}
