package app.util

/** Hands the password-reset answer to the caller when the backend reports success, else the error. */
class ResetPasswordCallbackAdapter(val callback: Callback4<ApiResponse>) : ResultCallback15<ApiResponse> {
    override fun onSuccess(call: CallHandle<ApiResponse>, result: ApiResult<ApiResponse>) {
        val response = result.getValue()
        if (result.isSuccessful() && response?.success == true) {
            callback.onSuccess(response)
        } else {
            callback.onFailure(result.getStatusCode(), response?.message ?: ErrorResponse.from(result).getError())
        }
    }

    override fun onFailure(call: CallHandle<ApiResponse>, t: Throwable) {
        callback.onFailure(ErrorMessageBuilder().classifyErrorCode(t.message), t.message)
    }
}
