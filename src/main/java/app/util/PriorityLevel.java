package app.util;

/** Where a loaded item came from, and how urgently it is wanted. */
public enum PriorityLevel {
    DEFAULT,
    NORMAL,
    HIGH,
    LOW,
    LOCAL,
    RESOURCE_CACHE,
    DATA_CACHE,
    MEMORY_CACHE
}
