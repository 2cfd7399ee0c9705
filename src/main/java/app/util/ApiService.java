/*
 * Declares the backend's Retrofit endpoints. Each is a POST whose body is the object passed in,
 * and whose reply comes back wrapped in a CallHandle of the named response type. The paths are
 * relative, so the base URL set on the Retrofit instance decides the host. Callers get an
 * implementation from Retrofit and run the handles it returns; declaring a call sends nothing.
 */
package app.util;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The backend's HTTPS endpoints (relative to FirebaseApiClient's base URL); each takes and answers JSON. */
public interface ApiService {
    /**
     * The whole request body is the group id string itself, not an object holding it.
     */
    @POST("getDeviceSummaryCount")
    CallHandle<DeviceStatusReport> getDeviceSummaryCount(@Body String groupId);

    @POST("playSound")
    CallHandle<ApiResponse2> playSound(@Body PendingRequest request);

    @POST("updateDeviceState")
    CallHandle<ApiResponse2> updateDeviceState(@Body DeviceStateInfo deviceState);

    @POST("registerDeviceToKiosk")
    CallHandle<ApiResponse2> registerDeviceToKiosk(@Body KioskRegistrationRequest request);

    @POST("updateZamsDeviceStatus")
    CallHandle<ApiResponse2> updateZamsDeviceStatus(@Body ZamsStatusRequest request);

    @POST("getCustomToken")
    CallHandle<CustomTokenResponse> getCustomToken(@Body UserSession session);

    /**
     * The three enrolment endpoints share one request type and one response type and differ only
     * in their path.
     */
    @POST("enrollDevice")
    CallHandle<EnrollResponse> enrollDevice(@Body EnrollRequest request);

    @POST("enrollPeripheral")
    CallHandle<EnrollResponse> enrollPeripheral(@Body EnrollRequest request);

    @POST("enrollKiosk")
    CallHandle<EnrollResponse> enrollKiosk(@Body EnrollRequest request);

    @POST("getClientFirebaseTokenFromSSO")
    CallHandle<FirebaseTokenResponse> getClientFirebaseTokenFromSSO(@Body FirebaseTokenRequest request);

    @POST("resetPassword")
    CallHandle<ApiResponse> resetPassword(@Body EmailHolder email);

    @POST("reCommissionOrDecommissionDevice")
    CallHandle<RecommissionResponse> reCommissionOrDecommissionDevice(@Body RecommissionRequest request);
}
