/*
 * Declares a config type with no fields or behavior.
 */
package app.util

class EmptyConfig
