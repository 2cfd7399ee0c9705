package app.util

/** Marks a Kotlin read-only collection type as Java sees it: its changing methods throw. */
typealias ReadOnlyMarker = kotlin.jvm.internal.markers.KMappedMarker
