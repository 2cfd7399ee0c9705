package app.util

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Empty class that can be created with or without a default-constructor marker.
 */
class DefaultsMarker() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
