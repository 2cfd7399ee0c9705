/*
 * Joins SessionCallbackB and Listenable into one type that adds no members.
 */
package app.util;

public interface CombinedContract extends SessionCallbackB, Listenable {}
