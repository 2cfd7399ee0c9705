package app.util

/** Base class of the compiled lambdas: a function of the given arity. */
abstract class ActivityBase<out R>(arity: Int) : kotlin.jvm.internal.Lambda<R>(arity)
