package app.util;

/** One address group of a resolved set (see {@link ItemGroup}). */
public interface GroupItem {
}
