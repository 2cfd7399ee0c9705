package app.util

/** A reflected Java type that renders its own name. */
interface NamedJavaType : java.lang.reflect.Type
