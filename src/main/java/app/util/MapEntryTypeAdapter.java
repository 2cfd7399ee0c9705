/*
 * Type adapter base typed for map entries from String keys to two-dimensional int arrays; it adds
 * no members.
 */
package app.util;

import java.util.Map;

public class MapEntryTypeAdapter extends TypeAdapterBase<Map.Entry<String, int[][]>> {}
