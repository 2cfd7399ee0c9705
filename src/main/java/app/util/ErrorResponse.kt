package app.util

/** The error a failed backend answer carries: the message of its JSON error body, else the body's text. */
class ErrorResponse(private val error: String?) {
    fun getError(): String? = error

    companion object {
        @JvmStatic
        fun from(result: ApiResult<*>): ErrorResponse {
            val text = try { result.getError()?.string() } catch (e: Exception) { null }
            val parsed = try { GsonConfigBuilder().create().fromJson(text, ApiError::class.java) as ApiError? } catch (e: Exception) { null }
            return ErrorResponse(parsed?.message ?: text ?: result.getStatusMessage())
        }
    }
}
