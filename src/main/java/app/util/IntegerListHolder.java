/*
 * HolderBase specialised to hold an ArrayList of Integer values, adding no members.
 */
package app.util;

import java.util.ArrayList;

public class IntegerListHolder extends HolderBase<ArrayList<Integer>> {
}
