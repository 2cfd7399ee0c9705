package app.util

import java.util.regex.Pattern

open class PatternCompiler : PatternSupport() {
    companion object {
        /**
         * Wraps an already compiled [pattern] in a [StringMatcher].
         */
        @JvmStatic
        fun compile(pattern: Pattern): StringMatcher = StringMatcher(pattern)
    }
}
