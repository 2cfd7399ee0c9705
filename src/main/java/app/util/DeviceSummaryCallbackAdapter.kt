package app.util

/** Hands the device summary counts of a backend answer, or its error, to the caller's callback. */
class DeviceSummaryCallbackAdapter(val callback: Callback4<DeviceStatusReport>) : ResultCallback15<DeviceStatusReport> {
    override fun onSuccess(call: CallHandle<DeviceStatusReport>, result: ApiResult<DeviceStatusReport>) {
        val report = result.getValue()
        if (result.isSuccessful() && report != null) {
            callback.onSuccess(report)
        } else {
            callback.onFailure(result.getStatusCode(), ErrorResponse.from(result).getError())
        }
    }

    override fun onFailure(call: CallHandle<DeviceStatusReport>, t: Throwable) {
        callback.onFailure(ErrorMessageBuilder().classifyErrorCode(t.message), t.message)
    }
}
