/*
 * Ties HolderBase to an ArrayList of strings and adds no members of its own.
 */
package app.util;

import java.util.ArrayList;

public class StringListType extends HolderBase<ArrayList<String>> {
}
