/*
 * Tests the card, bank-account and Plaid bank-account operations of PaymentsSdk.service against
 * the backend that StandInBase starts before each test. Most tests call an operation once in
 * callback form, through success or callback, and once in suspend form, through suspended or
 * suspendedError. success and callback idle the main looper and check that the callback ran on the
 * main thread. suspended and suspendedError block and unwrap the AlResponse. Setup records are
 * made with the suspend helpers newCard and newBank. Assertions on whole lists expect the backend
 * to hold only what the test itself created.
 */
package com.gallator.android.payments

import com.gallator.android.alcore.model.bank.AchFullDetailsModel
import com.gallator.android.alcore.model.bank.BankAccountFullDetailsModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.payments.sdk.callback.*
import com.gallator.android.payments.sdk.model.client.request.*
import com.gallator.android.payments.sdk.model.client.response.*
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cards, bank accounts and Plaid bank accounts through PaymentsSdk.service. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest : StandInBase() {
    /**
     * Passed as accountUuid to every call, and createCard checks that it comes back as the card's
     * accountUuid.
     */
    private val acc = "acc-consumer-1"
    /**
     * The externalId is "ext-" plus the PAN and the other arguments are fixed, so cards differ
     * only by PAN. For example, "4111111111111111" gives "ext-4111111111111111".
     */
    private fun cardRequest(pan: String) = CardRequest("ext-$pan", pan, "12", "2040", securityCode = "123")
    /**
     * With the default PAN the card's last4 is "1111", which getCard checks. suspended throws
     * AssertionError if the create returns AlResponse.Error.
     */
    private fun newCard(pan: String = "4111111111111111") = suspended { service.createCard("t", acc, cardRequest(pan)) }.card
    /**
     * createBankAccount checks that the routing number comes back and that last4 "6789" is the
     * tail of the account number "123456789".
     */
    private val bankRequest = BankTokenRequest("ext-bank", CountryModel.US, CurrencyModel.USD, BankAccountFullDetailsModel(ach = AchFullDetailsModel("021000021", "123456789")))
    private fun newBank() = suspended { service.createBankAccount("t", acc, bankRequest) }

    @Test
    fun createCard() {
        // The Mastercard test PAN should give brand "MASTERCARD" and last4 "0004" on this account.
        val card = success<CardModel> { o -> service.createCard("t", acc, cardRequest("5500000000000004"), object : Events(o), CreateCardSdkCallback { override fun onSuccess(card: CardModel) = o.ok(card) }) }
        assertEquals(listOf("MASTERCARD", "0004", acc), listOf(card.card.brandString, card.card.last4, card.card.accountUuid))
        assertEquals("ext-4111111111111111", newCard().externalId)
    }

    @Test
    fun listCards() {
        val ids = listOf(newCard().paymentMethodUuid, newCard("4012888888881881").paymentMethodUuid)
        // Two cards exist, so limit 1 with offset 1 skips the first and the page holds only the
        // second id.
        val page = success<List<CardDetailsModel>> { o -> service.listCards("t", acc, 1, 1, object : Events(o), ListCardsSdkCallback { override fun onSuccess(cards: List<CardDetailsModel>) = o.ok(cards) }) }
        assertEquals(ids.drop(1), page.map { it.paymentMethodUuid })
        // With no limit or offset, both cards come back in creation order.
        assertEquals(ids, suspended { service.listCards("t", acc) }.map { it.paymentMethodUuid })
    }

    @Test
    fun getCard() {
        val id = newCard().paymentMethodUuid
        val card = success<CardDetailsModel> { o -> service.getCard("t", acc, id, object : Events(o), GetCardSdkCallback { override fun onSuccess(card: CardDetailsModel) = o.ok(card) }) }
        assertEquals(id, card.paymentMethodUuid)
        assertEquals("1111", suspended { service.getCard("t", acc, id) }.last4)
    }

    @Test
    fun updateCard() {
        val id = newCard().paymentMethodUuid
        val card = success<CardDetailsModel> { o -> service.updateCard("t", id, UpdateCardRequest(primary = true), object : Events(o), UpdateCardSdkCallback { override fun onSuccess(card: CardDetailsModel) = o.ok(card) }) }
        assertEquals(true, card.primary)
        // This update sends only metadata, and primary must still be true. So a field left out of
        // an update keeps its earlier value.
        val again = suspended { service.updateCard("t", id, UpdateCardRequest(metadata = mapOf("nick" to JsonPrimitive("blue")))) }
        assertEquals(listOf(true, "blue"), listOf(again.primary, again.metadata?.get("nick")?.content))
    }

    /** Delete, then the unknown id reaches onEvent("error") and AlResponse.Error. */
    @Test
    fun deleteCardThenItIsUnknown() {
        val (first, second) = listOf(newCard().paymentMethodUuid, newCard().paymentMethodUuid)
        // success<Unit> is used because onSuccess here takes no argument and o.ok() records Unit.
        success<Unit> { o -> service.deleteCard("t", acc, first, object : Events(o), DeleteCardSdkCallback { override fun onSuccess() = o.ok() }) }
        suspended { service.deleteCard("t", acc, second) }
        // callback is used instead of success, since success would fail on the expected onEvent.
        assertApiError("not_found", callback { o -> service.getCard("t", acc, first, object : Events(o), GetCardSdkCallback { override fun onSuccess(card: CardDetailsModel) = o.ok(card) }) })
        assertApiError("not_found", suspendedError { service.getCard("t", acc, second) })
    }

    @Test
    fun createBankAccount() {
        val bank = success<BankAccountModel> { o -> service.createBankAccount("t", acc, bankRequest, object : Events(o), CreateBankAccountSdkCallback { override fun onSuccess(bank: BankAccountModel) = o.ok(bank) }) }
        // A non-Plaid bank account is "ACTIVE" as soon as it is created, while a Plaid one starts
        // "PENDING".
        assertEquals(listOf("6789", "ACTIVE", "021000021"), listOf(bank.last4, bank.statusString, bank.bankAccountDetails.ach?.routingNumber))
        assertEquals(false, newBank().isPlaid)
    }

    @Test
    fun listBankAccounts() {
        val ids = listOf(newBank().paymentMethodUuid, newBank().paymentMethodUuid)
        // Unlike listCards, offset 0 with limit 1 keeps only the first created id.
        val page = success<List<BankAccountModel>> { o -> service.listBankAccounts("t", acc, 1, 0, object : Events(o), ListBankAccountsSdkCallback { override fun onSuccess(banks: List<BankAccountModel>) = o.ok(banks) }) }
        assertEquals(ids.take(1), page.map { it.paymentMethodUuid })
        assertEquals(ids, suspended { service.listBankAccounts("t", acc) }.map { it.paymentMethodUuid })
    }

    @Test
    fun getBankAccount() {
        val id = newBank().paymentMethodUuid
        val bank = success<BankAccountModel> { o -> service.getBankAccount("t", acc, id, object : Events(o), GetBankAccountSdkCallback { override fun onSuccess(bank: BankAccountModel) = o.ok(bank) }) }
        assertEquals(id, bank.paymentMethodUuid)
        assertEquals(id, suspended { service.getBankAccount("t", acc, id) }.paymentMethodUuid)
    }

    @Test
    fun updateBankAccount() {
        val id = newBank().paymentMethodUuid
        val bank = success<BankAccountModel> { o -> service.updateBankAccount("t", id, UpdateBankAccountRequest(externalId = "renamed"), object : Events(o), UpdateBankAccountSdkCallback { override fun onSuccess(bank: BankAccountModel) = o.ok(bank) }) }
        assertEquals("renamed", bank.externalId)
        // Only primary is sent here, and externalId stays "renamed" from the earlier update.
        assertEquals(listOf("renamed", true), suspended { service.updateBankAccount("t", id, UpdateBankAccountRequest(primary = true)) }.let { listOf(it.externalId, it.primary) })
    }

    @Test
    fun deleteBankAccount() {
        val (first, second) = listOf(newBank().paymentMethodUuid, newBank().paymentMethodUuid)
        success<Unit> { o -> service.deleteBankAccount("t", acc, first, object : Events(o), DeleteBankAccountSdkCallback { override fun onSuccess() = o.ok() }) }
        suspended { service.deleteBankAccount("t", acc, second) }
        // An empty list shows that the callback delete and the suspend delete both took effect.
        assertEquals(emptyList<BankAccountModel>(), suspended { service.listBankAccounts("t", acc) })
    }

    @Test
    fun createAndActivatePlaidBankAccount() {
        // One request is reused for both creates, so the two Plaid accounts differ only by their
        // returned paymentMethodUuid.
        val request = PlaidBankAccountRequest("ext-plaid", CountryModel.US, CurrencyModel.USD, "public-sandbox-1", "plaid-acc-9876", primary = false)
        val first = success<BankAccountModel> { o -> service.createPlaidBankAccount("t", acc, request, object : Events(o), CreatePlaidBankAccountSdkCallback { override fun onSuccess(pBank: BankAccountModel) = o.ok(pBank) }) }
        val second = suspended { service.createPlaidBankAccount("t", acc, request) }
        // last4 "9876" is the tail of the "plaid-acc-9876" argument.
        assertEquals(listOf(true, "PENDING", "9876"), listOf(first.isPlaid, first.statusString, first.last4))
        success<Unit> { o -> service.activatePlaidBankAccount("t", acc, first.paymentMethodUuid, object : Events(o), ActivatePlaidBankAccountSdkCallback { override fun onSuccess() = o.ok() }) }
        suspended { service.activatePlaidBankAccount("t", acc, second.paymentMethodUuid) }
        // Both accounts are active after activation through the two forms, and the list holds
        // exactly these two.
        assertEquals(listOf("ACTIVE", "ACTIVE"), suspended { service.listBankAccounts("t", acc) }.map { it.statusString })
    }
}
