package app.util

/** The marker value `TimeUnits` names its two sentinels with: the in-tree `SymbolToken`. */
typealias ClosedSentinel = SymbolToken
