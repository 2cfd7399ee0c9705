package app.util

/** A suspend block handed each collected value (the action of a collector that runs code per value). */
typealias SuspendBlock = suspend (Any?) -> Unit
