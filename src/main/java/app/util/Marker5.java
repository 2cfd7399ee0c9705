/*
 * Empty class with no fields or methods; only its type is usable.
 */
package app.util;

public class Marker5 {
}
