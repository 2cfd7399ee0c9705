/*
 * Exposes a regex match's groups as a read-only list of strings.
 */
package app.util

class MatcherGroupList(
    @JvmField val matcher: RegexMatch
) : BaseList() {

    override val size: Int
        get() = RegexMatch.matcherOf(matcher).groupCount() + 1

    override fun get(index: Int): String {
        val group = RegexMatch.matcherOf(matcher).group(index)
        // A null group becomes an empty string, so the list never yields null.
        return group ?: ""
    }

    override fun indexOf(element: String): Int = super.indexOf(element)

    fun containsString(element: String): Boolean = super.contains(element)

    fun lastIndexOfString(element: String): Int = super.lastIndexOf(element)
}
