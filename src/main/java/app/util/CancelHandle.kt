package app.util

/** The list of completion and cancellation handlers that a job in progress holds. */
interface CancelHandle
