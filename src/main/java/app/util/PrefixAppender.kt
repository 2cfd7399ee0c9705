package app.util

class PrefixAppender(@JvmField val prefix: String) : ActivityBase<String>(1), UnaryFunction<String, String> {

    override fun invoke(value: String): String {
        var result = value
        if (TextChecks.test(result)) {
            // Too short values are replaced by the prefix itself.
            if (result.length < prefix.length) {
                result = prefix
            }
        } else {
            result = prefix + result
        }
        return result
    }
}
