package app.util

import java.lang.reflect.Method

/** The reflective methods a continuation's metadata is read through; each null where the runtime lacks it. */
class DebugMetadataMethods(
    @JvmField val classMethod: Method?,
    @JvmField val annotationMethod: Method?,
    @JvmField val labelMethod: Method?
)
