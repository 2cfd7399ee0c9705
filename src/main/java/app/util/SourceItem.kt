package app.util

/** An element of a [CoroutineContext] kept under [SourceItemFactory]. */
interface SourceItem : JobElement
