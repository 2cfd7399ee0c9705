/*
 * Lets code name Kotlin's NotImplementedError as MissingImplementationError; both names denote one
 * type.
 */
package app.util

typealias MissingImplementationError = NotImplementedError
