/*
 * Declares no members; its instances carry only what Object provides.
 */
package app.util;

public class Placeholder4 {}
