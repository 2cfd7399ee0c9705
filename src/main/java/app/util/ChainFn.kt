package app.util

/** Base class of the compiled predicate lambdas. */
typealias ChainFn = ActivityBase<Boolean>
