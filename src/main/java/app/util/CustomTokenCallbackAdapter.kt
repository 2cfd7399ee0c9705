package app.util

/** Hands the custom token of a backend answer to the caller; an answer without one is an error. */
class CustomTokenCallbackAdapter(val callback: Callback4<CustomTokenResponse>, val client: DeviceClient) :
    ResultCallback15<CustomTokenResponse> {
    override fun onSuccess(call: CallHandle<CustomTokenResponse>, result: ApiResult<CustomTokenResponse>) {
        val response = result.getValue()
        if (result.isSuccessful() && !response?.customToken.isNullOrEmpty()) {
            callback.onSuccess(response!!)
        } else {
            callback.onFailure(result.getStatusCode(), ErrorResponse.from(result).getError())
        }
    }

    override fun onFailure(call: CallHandle<CustomTokenResponse>, t: Throwable) {
        callback.onFailure(ErrorMessageBuilder().classifyErrorCode(t.message), t.message)
    }
}
