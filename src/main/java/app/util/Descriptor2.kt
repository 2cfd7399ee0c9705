package app.util

/** A callable as Kotlin reflection describes it. */
typealias Descriptor2<R> = kotlin.reflect.KCallable<R>
