/*
 * Declares a class with no members, constructor or behavior.
 */
package app.util

class EmptyHolder
