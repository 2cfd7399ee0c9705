package app.util

/** Hands the Firebase token that the backend made from an SSO token to the caller, or the error. */
class FirebaseTokenCallbackAdapter(val callback: Callback4<FirebaseTokenResponse>) : ResultCallback15<FirebaseTokenResponse> {
    override fun onSuccess(call: CallHandle<FirebaseTokenResponse>, result: ApiResult<FirebaseTokenResponse>) {
        val response = result.getValue()
        if (result.isSuccessful() && response != null) {
            callback.onSuccess(response)
        } else {
            callback.onFailure(result.getStatusCode(), ErrorResponse.from(result).getError())
        }
    }

    override fun onFailure(call: CallHandle<FirebaseTokenResponse>, t: Throwable) {
        callback.onFailure(ErrorMessageBuilder().classifyErrorCode(t.message), t.message)
    }
}
