/*
 * A singleton ItemSource of SourceItem that declares no members and relies entirely on what it
 * inherits.
 */
package app.util

object SourceItemFactory : ItemSource<SourceItem> {
}
