package app.util

/** The order of a file-tree walk: a directory before its files, or after them. */
enum class WalkOrder {
    PARENT_FIRST,
    CHILDREN_FIRST
}
