package app.util;

/** A function over the maps of a table's row or column map. */
public interface MappingFunction extends Function5 {
}
