package app.util

/** A type as reflection describes it. */
interface TypeDescriptor
