/*
 * Runs FraudDetection under Robolectric and checks that a user id set through it reaches the
 * "siftscience" shared preferences once the activity pauses, and is gone after it is removed and
 * the activity pauses again. The secrets go into SecretStore before initFraudDetection, and
 * uploads are routed to a loopback proxy that drops them. The stored value is polled rather than
 * read once, because the test waits for the write.
 */
package com.gallator.android.alcore.fraud

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.secrets.SecretStore
import com.gallator.android.alcore.security.secret.model.Certificate
import com.gallator.android.alcore.security.secret.model.NetworkSecret
import com.gallator.android.alcore.security.secret.model.Secret
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FraudDetectionTest {
    /**
     * Polls every 50 ms, for up to 10 s, until user_id equals expected (null means the key is
     * absent), then returns whatever is stored. A timeout therefore shows up as an assertEquals
     * mismatch instead of a hang.
     */
    private fun archivedUserId(app: Application, expected: String?): String? {
        val prefs = app.getSharedPreferences("siftscience", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 10_000
        while (prefs.getString("user_id", null) != expected && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return prefs.getString("user_id", null)
    }

    /** Sift uploads its events over HTTPS to its own server: here they go to a loopback proxy that refuses each. */
    private fun refuseUploads() {
        // Port 0 takes any free port. The daemon accept loop closes each connection at once and
        // does not keep the JVM alive.
        val proxy = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) { while (true) proxy.accept().close() }
        System.setProperty("https.proxyHost", proxy.inetAddress.hostAddress)
        System.setProperty("https.proxyPort", proxy.localPort.toString())
    }

    @Test
    fun handlerOpensSiftOnActivityAndUserIdIsSetAndCleared() {
        refuseUploads()
        val app = ApplicationProvider.getApplicationContext<Application>()
        SecretStore.secret = Secret("account", "beacon", "customer", "http://127.0.0.1")
        SecretStore.networkSecret = NetworkSecret(Certificate("", ""), "http://127.0.0.1")
        FraudDetection.initFraudDetection(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup()

        FraudDetection.setFraudUserId("user-1")
        activity.pause()
        assertEquals("user-1", archivedUserId(app, "user-1"))

        activity.resume()
        FraudDetection.removeFraudUserId()
        activity.pause().stop().destroy()
        assertEquals(null, archivedUserId(app, null))
    }
}
