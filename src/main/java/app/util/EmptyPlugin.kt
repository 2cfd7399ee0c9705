/*
 * Subclass of ListUtils that adds no members, so it inherits all of its behaviour.
 */
package app.util

class EmptyPlugin : ListUtils()
