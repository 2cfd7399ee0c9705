package app.util

/** A match of a regular expression, read from its matcher. */
class RegexMatch(private val matcher: java.util.regex.Matcher) {
    companion object {
        @JvmStatic
        fun matcherOf(match: RegexMatch): java.util.regex.Matcher = match.matcher
    }
}
