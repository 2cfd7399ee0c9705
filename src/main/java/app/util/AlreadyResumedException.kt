package app.util

/** The abort a collector throws to stop its collection, under the name `ResumeOnce` uses. */
typealias AlreadyResumedException = CollectionAbortedException
