/*
 * Declares a TypeAdapterBase for int arrays with no added members.
 */
package app.util;

public class IntArrayAdapter extends TypeAdapterBase<int[]> {
}
