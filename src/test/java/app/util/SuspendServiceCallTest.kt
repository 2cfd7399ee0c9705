/*
 * Starts a one-shot local HTTP server, builds a service over it with a Gson converter, and calls a
 * suspending method declared to return `ApiResult`. The test then checks the request line, the
 * status code and the parsed body. The coroutine starts on `Dispatchers.Unconfined`, so it runs on
 * the test thread up to its first suspension. After that, the test idles the Robolectric main
 * looper until the call's callback has resumed it.
 */
package app.util

import android.app.Application
import android.os.Looper
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.http.GET
import retrofit2.http.Path

/** A suspending service method that answers the whole response: the call's callback resumes the coroutine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuspendServiceCallTest {

    /**
     * `{site}` in the path is filled from the `site` argument. Returning `ApiResult` rather than
     * the bare reply gives access to both the status code and the body.
     */
    interface StateApi {
        @GET("devices/{site}/state")
        suspend fun state(@Path("site") site: String): ApiResult<HttpServiceCallTest.Reply>
    }

    @Test
    fun suspendingCallResumesWithTheWholeResponse() {
        // Port 0 picks any free port, and `use` closes the socket afterwards.
        ServerSocket(0).use { server ->
            val request = AtomicReference<String>()
            // The server answers once with a 202 and a JSON body, and puts the request text it
            // received into `request`.
            val thread = HttpServiceCallTest.serveOnce(server, "\r\n\r\n",
                    "HTTP/1.1 202 Accepted\r\n\r\n{\"success\":true,\"count\":3}", request)
            val api = RetrofitBuilder()
                    .baseUrl("http://127.0.0.1:" + server.localPort + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(HttpClientBuilder().build())
                    .build()
                    .create(StateApi::class.java)
            val answer = CoroutineScope(Dispatchers.Unconfined).async { api.state("s1") }
            // Joining the server thread means the whole exchange has finished before the test
            // starts polling.
            thread.join()
            // Polls at most 100 times, 20 ms apart, for about 2 s in all, idling the main looper
            // on each pass so that anything the call posted there gets to run.
            for (i in 0 until 100) {
                if (answer.isCompleted) break
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // On failure, the raw request becomes the assertion message.
            assertTrue(request.get(), request.get().startsWith("GET /devices/s1/state"))
            // `await` returns the finished result, or rethrows what the call threw.
            val result = runBlocking { answer.await() }
            assertEquals(202, result.code)
            assertEquals(3L, result.body!!.count)
        }
    }
}
