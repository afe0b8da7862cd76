/*
 * Drives CardsSdk's callback-based card operations against a BackendServer started in each
 * @Before. Tests check the reported result, the server's recorded calls and the stored card
 * records. Every SDK call gets a fresh Recorder. await runs the call, idles Robolectric's main
 * looper until a result is recorded, then returns that single result cast to the caller's type.
 * The status and setStatus helpers read or patch a card's stored status directly, so states such
 * as ACTIVE or FROZEN can be set up without the SDK. CardsSdk.init runs after the server starts,
 * and again after SecretStore.secret is changed.
 */
package com.gallator.android.cards

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.secrets.SecretStore
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.cards.sdk.model.activate.ActivateCardModel
import com.gallator.android.cards.sdk.model.common.AuthRules
import com.gallator.android.cards.sdk.model.common.CardStatus
import com.gallator.android.cards.sdk.model.common.CardType
import com.gallator.android.cards.sdk.model.common.Incentive
import com.gallator.android.cards.sdk.model.common.IncentiveType
import com.gallator.android.cards.sdk.model.common.IssuedCardDetails
import com.gallator.android.cards.sdk.model.common.ShippingAddress
import com.gallator.android.cards.sdk.model.issuecard.IssueCardModel
import com.gallator.android.cards.sdk.model.updatecard.UpdateCardModel
import com.gallator.stubs.backend.BackendServer
import com.gallator.stubs.backend.StandIn
import com.gallator.stubs.backend.str
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardsSdkTest {
    private lateinit var server: BackendServer
    private val token = "session-1"
    /**
     * Every call uses this account, except the one acc-2 card in getCardsListsTheAccountsCards
     * that shows listing filters by account.
     */
    private val account = "acc-1"

    @Before
    fun start() {
        server = StandIn.start(ApplicationProvider.getApplicationContext())
        // Runs after StandIn.start in each test. failingAddressCheckFallsBackToPlainIssue calls it
        // again after changing the secret.
        CardsSdk.init()
    }

    @After
    fun stop() = server.close()

    /** Records what the SDK reports: the name of the callback and its argument. */
    private class Recorder : CardsIssuanceSdkCallback {
        // Callbacks append rather than overwrite, so await's single() also catches a second,
        // unexpected callback.
        val results = mutableListOf<Pair<String, Any?>>()
        override fun onIssueCardSuccess(issuedCardDetails: IssuedCardDetails) { results += "issue" to issuedCardDetails }
        override fun onGetCardsSuccess(issuedCardDetailsList: List<IssuedCardDetails>) { results += "list" to issuedCardDetailsList }
        override fun onGetCardSuccess(issuedCardDetails: IssuedCardDetails) { results += "get" to issuedCardDetails }
        override fun onUpdateCardSuccess(issuedCardDetails: IssuedCardDetails) { results += "update" to issuedCardDetails }
        override fun onCancelCardSuccess() { results += "cancel" to null }
        override fun onActivateCardSuccess() { results += "activate" to null }
        override fun onFreezeCardSuccess() { results += "freeze" to null }
        override fun onUnfreezeCardSuccess() { results += "unfreeze" to null }
        // Errors arrive here as (event, metadata), and tests expect the event name "error".
        override fun onEvent(event: String, metadata: Map<String, String>?) { results += event to metadata }
    }

    /** Runs [call] and idles the main looper until one result arrives (at most ~10 s). */
    private fun <T> await(expected: String, call: (CardsIssuanceSdkCallback) -> Unit): T {
        val recorder = Recorder()
        call(recorder)
        // Wall-clock deadline: now plus 10 000 ms.
        val end = System.currentTimeMillis() + 10_000
        while (recorder.results.isEmpty() && System.currentTimeMillis() < end) {
            // Work posted to the main looper runs only when the test idles it, so the loop idles
            // repeatedly. The 10 ms sleep gives other threads time to post before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single() throws if nothing arrived before the deadline or if more than one callback
        // fired.
        val (name, value) = recorder.results.single()
        // The recorded value is the failure message, so a wrong callback shows what it carried,
        // such as error metadata.
        assertEquals("$value", expected, name)
        // T is erased, so this cast checks nothing. A wrong T fails later, where the caller uses
        // the value as its declared type.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /**
     * "10001" passes the address check, while tests pass "ABC" to make it fail.
     */
    private fun address(postalCode: String = "10001") =
        ShippingAddress(line1 = "1 Main St", postalCode = postalCode, city = "New York", state = "NY", country = CountryModel.US)

    /**
     * Default request: external id ext-1, product prod-debit, initial balance 500, no shipping
     * address.
     */
    private fun issue(data: IssueCardModel = IssueCardModel("ext-1", "prod-debit", initialBalance = 500)): IssuedCardDetails =
        await("issue") { CardsSdk.issueCard(token, account, data, it) }

    /**
     * Reads the stored record, not the SDK, so the asserts see what the server actually kept.
     */
    private fun status(card: IssuedCardDetails) = server.store.get("cards", card.cardUuid).str("status")

    private fun setStatus(card: IssuedCardDetails, status: String) =
        server.store.patch("cards", card.cardUuid, buildJsonObject { put("status", status) })

    @Test
    fun issueCardWithoutAddress() {
        val card = issue()
        assertEquals(CardType.DEBIT, card.type)
        assertEquals(CardStatus.CREATED, card.status)
        assertEquals(500, card.balance)
        val call = server.calls.last()
        assertEquals("/v1/cards/$account", call.path)
        assertEquals("ext-1", call.body().str("external_id"))
        assertEquals(null, call.version)
    }

    @Test
    fun issueCardWithCheckedAddress() {
        val card = issue(IssueCardModel("ext-2", "prod-gift", shippingAddress = address()))
        // The product id decides the returned type: prod-gift gives GIFT here, and prod-debit
        // gives DEBIT above.
        assertEquals(CardType.GIFT, card.type)
        assertEquals(CountryModel.US, card.shippingAddress?.country)
        assertEquals("1 Main St", card.shippingAddress?.line1)
    }

    @Test
    fun invalidAddressFailsTheIssueAndIssuesNothing() {
        val error: Map<String, String> = await("error") {
            CardsSdk.issueCard(token, account, IssueCardModel("ext-3", "prod-debit", shippingAddress = address("ABC")), it)
        }
        // The check rejects "ABC" with a code containing AE01, and the empty store shows no card
        // was created.
        assertTrue(error.toString(), error.getValue("rawDescription").contains("AE01"))
        assertTrue(server.store.list("cards").isEmpty())
    }

    @Test
    fun failingAddressCheckFallsBackToPlainIssue() {
        // The check's base URL answers 404 (no such path on the stand-in); CardsSdk.init rebuilds
        // the clients from the environment.
        SecretStore.secret = SecretStore.secret!!.copy(mlVerifyUrl = server.baseUrl + "missing/")
        CardsSdk.init()
        // The same "ABC" postal code now yields a card, because the check call itself failed
        // instead of rejecting the address.
        val card = issue(IssueCardModel("ext-4", "prod-prepaid", shippingAddress = address("ABC")))
        assertEquals(CardType.PREPAID, card.type)
        assertEquals(1, server.store.list("cards").size)
    }

    @Test
    fun getCardsListsTheAccountsCards() {
        val first = issue()
        val second = issue(IssueCardModel("ext-5", "prod-gift"))
        // An acc-2 card must not appear in acc-1's list, and the two acc-1 cards come back in
        // issue order.
        await<IssuedCardDetails>("issue") { CardsSdk.issueCard(token, "acc-2", IssueCardModel("ext-6", "prod-gift"), it) }
        val cards: List<IssuedCardDetails> = await("list") { CardsSdk.getCards(token, account, it) }
        assertEquals(listOf(first.cardUuid, second.cardUuid), cards.map { it.cardUuid })
    }

    @Test
    fun getCardReadsTheCard() {
        val card = issue()
        val read: IssuedCardDetails = await("get") { CardsSdk.getCard(token, account, card.cardUuid, it) }
        // Compares the whole object, so every field must match the one returned at issue.
        assertEquals(card, read)
    }

    @Test
    fun updateCardKeepsTheAuthRules() {
        val card = issue()
        // Cashback at rate 1.5 with cap 10.
        val rules = AuthRules(incentives = listOf(Incentive(IncentiveType.CASHBACK, 1.5, cap = 10)))
        val updated: IssuedCardDetails = await("update") {
            CardsSdk.updateCard(token, account, card.cardUuid, UpdateCardModel(rules, mapOf("note" to "x")), it)
        }
        assertEquals(rules, updated.authRules)
        assertEquals("PATCH", server.calls.last().method)
        // Reading back proves the rules were stored, not merely echoed in the update response.
        val read: IssuedCardDetails = await("get") { CardsSdk.getCard(token, account, card.cardUuid, it) }
        assertEquals(rules, read.authRules)
    }

    @Test
    fun cancelCard() {
        val card = issue()
        // Cancel reports no data, so T is Any?. The server records a DELETE but keeps the card,
        // now CANCELED.
        await<Any?>("cancel") { CardsSdk.cancelCard(token, account, card.cardUuid, it) }
        assertEquals("DELETE", server.calls.last().method)
        assertEquals("CANCELED", status(card))
    }

    @Test
    fun activateCard() {
        val card = issue()
        await<Any?>("activate") {
            CardsSdk.activateCard(token, account, card.cardUuid, ActivateCardModel("1234", "0000", "123", "12/30"), it)
        }
        // The first ActivateCardModel argument is sent as last_4.
        assertEquals("1234", server.calls.last().body().str("last_4"))
        assertEquals("ACTIVE", status(card))
    }

    @Test
    fun freezeCard() {
        // Issued cards start CREATED, so ACTIVE is set directly in the store before freezing.
        val card = issue().also { setStatus(it, "ACTIVE") }
        await<Any?>("freeze") { CardsSdk.freezeCard(token, account, card.cardUuid, it) }
        assertEquals("FROZEN", status(card))
    }

    @Test
    fun unfreezeCard() {
        val card = issue().also { setStatus(it, "FROZEN") }
        await<Any?>("unfreeze") { CardsSdk.unfreezeCard(token, account, card.cardUuid, it) }
        assertEquals("ACTIVE", status(card))
    }

    @Test
    fun freezingACancelledCardReachesOnEventAsAnError() {
        val card = issue()
        await<Any?>("cancel") { CardsSdk.cancelCard(token, account, card.cardUuid, it) }
        // After a cancel, freezing fails with a generic description, while rawDescription names
        // card_canceled. The stored status stays CANCELED.
        val error: Map<String, String> = await("error") { CardsSdk.freezeCard(token, account, card.cardUuid, it) }
        assertEquals("An error has occurred", error["description"])
        assertTrue(error.toString(), error.getValue("rawDescription").contains("card_canceled"))
        assertEquals("CANCELED", status(card))
    }
}
