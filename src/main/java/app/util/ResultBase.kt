package app.util

/** Base of the failed results of a computation. */
abstract class ResultBase : java.io.Serializable
