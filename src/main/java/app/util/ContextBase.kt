package app.util

/**
 * A step that adds [newNode] to a list of [ContextRef]s only while a condition holds: at the moment of adding,
 * [evaluate] gives null to go on, or a [PendingResult] marker to leave the list as it is.
 */
abstract class ContextBase(newNode: ContextRef) {
    abstract fun evaluate(scope: ContextRef): Any?
}
