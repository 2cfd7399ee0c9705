package app.util

/** The markers a [ContextBase] step gives back when it must not go on. */
object PendingResult {
    private val conditionFalse = Any()

    /** The condition of the step no longer holds: the node is not added. */
    @JvmStatic
    fun create(): Any = conditionFalse

    /** The same marker, as a step that checks its list's owner gives it. */
    @JvmStatic
    fun pending(): Any = create()
}
