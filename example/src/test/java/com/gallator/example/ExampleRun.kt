/*
 * Runs ExampleActivity under Robolectric against a local BackendServer on a free loopback port,
 * passing the server's URL, certificate and identity plus a session token and account id in the
 * launch Intent. The test waits on the main looper until the activity's wallets value is set,
 * prints the result, draws the window into a PNG, then checks the wallet ids. Native graphics mode
 * lets drawing yield real pixels.
 */
package com.gallator.example

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.gallator.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Runs the example Activity against the backend stand-in on loopback, prints what the SDK returned
 * and saves a picture of the screen to target/example-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleRun {
    @Test
    fun listsTheWalletsOfASeededAccount() {
        // use stops the server even when the assertion fails.
        BackendServer().start().use { server ->
            val intent = Intent(ApplicationProvider.getApplicationContext(), ExampleActivity::class.java)
                .putExtra(ExampleActivity.EXTRA_BACKEND_URL, server.baseUrl)
                .putExtra(ExampleActivity.EXTRA_CERTIFICATE, server.certificatePem)
                .putExtra(ExampleActivity.EXTRA_IDENTITY, server.identity)
                .putExtra(ExampleActivity.EXTRA_SESSION_TOKEN, "example-session")
                .putExtra(ExampleActivity.EXTRA_ACCOUNT, "acc-consumer-1")
            val activity = Robolectric.buildActivity(ExampleActivity::class.java, intent).setup().get()
            // The reply comes asynchronously, so the loop runs queued main-looper tasks between
            // short sleeps; after ten seconds without an answer, wallets stays null and the final
            // assertion fails rather than hanging.
            val end = System.currentTimeMillis() + 10_000
            while (activity.wallets.value == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // Runs tasks queued after wallets was set, so the drawing shows them.
            shadowOf(Looper.getMainLooper()).idle()
            println("SDK returned: ${activity.message.value}")
            activity.wallets.value?.forEach { println("  ${it.walletUuid} ${it.label} ${it.funds.available} ${it.currencyString}") }
            val view = activity.window.decorView
            // createBitmap throws on a zero width or height, so this relies on setup() having laid
            // out the window.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory, and the target folder must already
            // exist.
            File("target/example-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen saved to ${File("target/example-screen.png").absolutePath}")
            // Lists compare in order, so the wallets must come back in this order.
            assertEquals(listOf("wal-prepaid-1", "wal-savings-1"), activity.wallets.value?.map { it.walletUuid })
        }
    }
}
