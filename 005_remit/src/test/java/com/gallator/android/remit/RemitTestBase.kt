/*
 * Gives every remit test the same setup: a backend server opened before each test and closed after
 * it, and helpers that turn each SDK call into a value the test can assert on. Callback results
 * are captured in an Outcome, and suspend results are unwrapped by data(). Both paths throw
 * AssertionError when no success arrived. The beneficiary helpers and the fixed token, account and
 * wallet ids are shared by every test class.
 */
package com.gallator.android.remit

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryRequest
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryTypeModel
import com.gallator.stubs.backend.BackendServer
import com.gallator.stubs.backend.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in for each test and waits for callback results on the main looper. */
abstract class RemitTestBase {
    protected lateinit var server: BackendServer
    /**
     * This is a getter, so the service is fetched from RemitSdk on every access rather than held
     * in a field.
     */
    protected val service get() = RemitSdk.getService()

    @Before
    fun start() {
        server = StandIn.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = server.close()

    /** What a callback delivered: onSuccess's value, or onEvent's name and metadata. */
    class Outcome<T> {
        @Volatile var value: T? = null
        @Volatile var event: String? = null
        @Volatile var metadata: Map<String, String>? = null
        // metadata is written before event, and callback's loop stops as soon as event is
        // non-null. So metadata is already visible when the loop sees the event.
        fun event(event: String, metadata: Map<String, String>?) {
            this.metadata = metadata
            this.event = event
        }
    }

    /** Runs [start] with a fresh outcome and idles the main looper until it is filled (at most 10 s). */
    protected fun <T> callback(start: (Outcome<T>) -> Unit): Outcome<T> {
        val outcome = Outcome<T>()
        start(outcome)
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends on a success value, an event, or the 10 s deadline. On timeout the outcome
        // comes back empty, and success then fails.
        while (outcome.value == null && outcome.event == null && System.currentTimeMillis() < deadline) {
            // Idling runs the tasks posted to the main looper, where callbacks are delivered. The
            // short sleep gives other threads time to post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return outcome
    }

    /** The success value of [outcome]; fails with its event otherwise. */
    protected fun <T> success(outcome: Outcome<T>): T = outcome.value ?: throw AssertionError("no success: ${outcome.event} ${outcome.metadata}")

    /**
     * A Success whose data is null also throws here, just as an Error does.
     */
    protected fun <T> AlResponse<T>.data(): T = (this as? AlResponse.Success)?.data ?: throw AssertionError("no success: $this")

    protected fun beneficiaryRequest(externalId: String, type: BeneficiaryTypeModel = BeneficiaryTypeModel.INTERNATIONAL) = BeneficiaryRequest(
        externalId = externalId, type = type, country = CountryModel.MX, currency = CurrencyModel.MXN, firstName = "Ana", lastName = "Lopez",
    )

    protected fun newBeneficiary(externalId: String = "ben-1"): BeneficiaryDetailsModel =
        runBlocking { service.createBeneficiary(TOKEN, ACCOUNT, beneficiaryRequest(externalId)) }.data()

    companion object {
        const val TOKEN = "session-remit"
        const val ACCOUNT = "acc-consumer-1"
        const val WALLET = "wal-prepaid-1"
    }
}
