package app.util

/** A regular expression compiled to [pattern]. */
class StringMatcher(val pattern: java.util.regex.Pattern)
