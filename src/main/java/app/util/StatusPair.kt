package app.util

/** A title and a message for an alert (SyncViewModel posts them, the proximity screen shows them). */
typealias StatusPair<A, B> = Pair<A, B>
