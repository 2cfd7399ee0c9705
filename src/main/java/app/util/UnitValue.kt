package app.util

/** The unit value under its in-tree name. */
typealias UnitValue = Unit

/** Java-style access to the unit instance. */
val UnitValue.INSTANCE: UnitValue get() = this
