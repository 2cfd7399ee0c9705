package app.util

import android.app.Application
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J16: the backend's answer to the alarm state ends DeviceSync's wait: a success with its text, a failure as an
 * error. DeviceSync sends the state only behind its licence check, so the answer is handed to the callback here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceSyncAnswerTest {

    @Test
    fun aSuccessResumesWithItsTextAndAFailureWithAnError() {
        val sync = DeviceSync(RuntimeEnvironment.getApplication())
        val answer = runBlocking { suspendCancellableCoroutine<String> { ResultCallback11(sync, it).onSuccess("ok") } }
        assertEquals("ok", answer)
        val failure = runCatching {
            runBlocking { suspendCancellableCoroutine<String> { ResultCallback11(sync, it).onFailure(503, "busy") } }
        }.exceptionOrNull()
        assertEquals("busy", failure?.message)
    }
}
