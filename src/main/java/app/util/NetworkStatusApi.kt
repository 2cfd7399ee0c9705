/*
 * Retrofit interface that GETs the NetworkStatus document for the given project id.
 */
package app.util

import retrofit2.http.GET
import retrofit2.http.Path

interface NetworkStatusApi {
    @GET("{project_id}/databases/(default)/documents/NetworkCheck/NetworkStatus/")
    fun checkNetworkStatus(@Path("project_id") projectId: String): CallHandle<ContentBody>
}
