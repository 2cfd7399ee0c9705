/*
 * Declares EmptyHolder3, a class with no members, fields or behavior.
 */
package app.util

class EmptyHolder3
