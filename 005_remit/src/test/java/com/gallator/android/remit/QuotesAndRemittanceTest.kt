/*
 * Tests quote previews, quotes and remittances; a remittance spends a quote and debits the wallet
 * WALLET. fee builds a service fee of one calc type. preview asks for USD sent and MXN received in
 * Mexico by bank payout, given either a send amount or a target amount. quote creates a quote in
 * origin currency. available reads the wallet's available funds straight from the server's store,
 * so balance changes are checked without going through the SDK. The expected numbers assume the
 * backend's rate of 17.25 and its corridor fee of 299 per quote.
 */
package com.gallator.android.remit

import com.gallator.android.alcore.metadata.EventMetadata
import com.gallator.android.alcore.model.CategoryModel
import com.gallator.android.alcore.model.ServiceFeeRequestModel
import com.gallator.android.alcore.model.ServiceFeeValueModel
import com.gallator.android.alcore.model.TransactionFeeModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.alcore.model.common.ServiceFeeCalcTypeModel
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.CreateQuoteSdkCallback
import com.gallator.android.remit.sdk.callback.CreateRemittanceSdkCallback
import com.gallator.android.remit.sdk.callback.GetQuotePreviewSdkCallback
import com.gallator.android.remit.sdk.model.client.request.QuotePreviewRequest
import com.gallator.android.remit.sdk.model.client.request.QuoteRequest
import com.gallator.android.remit.sdk.model.client.request.RemittanceRequest
import com.gallator.android.remit.sdk.model.client.response.QuoteDetailsModel
import com.gallator.android.remit.sdk.model.client.response.QuotePreviewDetailsModel
import com.gallator.android.remit.sdk.model.client.response.RemittanceModel
import com.gallator.android.remit.sdk.model.common.AmountCurrencyModel
import com.gallator.android.remit.sdk.model.common.PayoutMethodTypeModel
import com.gallator.android.remit.sdk.model.common.QuotePreviewAmountModel
import com.gallator.stubs.backend.str
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuotesAndRemittanceTest : RemitTestBase() {
    /**
     * The fee's description is just its calc type's name, and its value sits in the transaction
     * fee category.
     */
    private fun fee(calcType: ServiceFeeCalcTypeModel, value: ServiceFeeValueModel) =
        ServiceFeeRequestModel(description = calcType.name, calcType = calcType, category = CategoryModel(transactionFee = TransactionFeeModel(value)))

    /**
     * Callers pass one amount and null for the other, and the preview fills in the missing one.
     */
    private fun preview(send: Long?, target: Long?) =
        QuotePreviewRequest(QuotePreviewAmountModel(send, target), CurrencyModel.USD, CurrencyModel.MXN, CountryModel.MX, PayoutMethodTypeModel.BANK)

    /**
     * Unless a beneficiary is passed, each call makes a new one. Because the amount is in origin
     * currency, it is the send amount.
     */
    private fun quote(amount: Long, beneficiary: String = newBeneficiary().beneficiaryUuid) =
        runBlocking { service.createQuote(TOKEN, WALLET, QuoteRequest(amount, beneficiary, amountCurrency = AmountCurrencyModel.ORIGIN_CURRENCY)) }.data()

    /**
     * The stored wallet holds funds.available as a string, which is parsed to Long here. single
     * fails unless exactly one record matches WALLET.
     */
    private fun available() = server.store.list("wallets") { it.str("wallet_uuid") == WALLET }.single()["funds"]!!.jsonObject.str("available")!!.toLong()

    @Test
    fun getQuotePreview() {
        // 2% of 10000 is 200, capped at 150 and deducted: (10000 - 150) * 17.25 = 169912.5; cost = corridor fee 299 + upcharge 100.
        val request = preview(10_000, null).copy(serviceFees = listOf(
            fee(ServiceFeeCalcTypeModel.UPCHARGE, ServiceFeeValueModel(amount = 100)),
            fee(ServiceFeeCalcTypeModel.DEDUCT, ServiceFeeValueModel(percent = 2f, cap = 150)),
        ))
        val byCallback = success(callback<QuotePreviewDetailsModel> { o ->
            service.getQuotePreview(TOKEN, request, object : GetQuotePreviewSdkCallback {
                override fun onSuccess(quotePreviewDetails: QuotePreviewDetailsModel) { o.value = quotePreviewDetails }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        // 169912.5 is expected as 169913, so the half is rounded up. The two fee values follow the
        // request's order: the upcharge of 100, then the deduct fee after its cap, 150.
        assertEquals(listOf("17.25", 10_000L, 169_913L, 399L, listOf(100L, 150L)),
            listOf(byCallback.exchangeRate, byCallback.sendAmount, byCallback.targetAmount, byCallback.transactionCost, byCallback.quoteServiceFees.map { it.value }))
        // A target amount at a 2% markup: 17.25 * 0.98 = 16.905, and 17250 / 16.905 = 1020.4 sends 1021.
        val bySuspend = runBlocking { service.getQuotePreview(TOKEN, preview(null, 17_250).copy(exchangeRateMarkup = 2f)) }.data()
        // exchangeRate is a string, so the marked-up rate is compared as the exact text 16.905.
        // The cost stays at the bare 299 because no fees are asked for.
        assertEquals(listOf("16.905", 1021L, 17_250L, 299L), listOf(bySuspend.exchangeRate, bySuspend.sendAmount, bySuspend.targetAmount, bySuspend.transactionCost))
    }

    @Test
    fun createQuote() {
        val beneficiary = newBeneficiary().beneficiaryUuid
        val byCallback = success(callback<QuoteDetailsModel> { o ->
            service.createQuote(TOKEN, WALLET, QuoteRequest(10_000, beneficiary, amountCurrency = AmountCurrencyModel.ORIGIN_CURRENCY), object : CreateQuoteSdkCallback {
                override fun onSuccess(quoteDetails: QuoteDetailsModel) { o.value = quoteDetails }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        // In origin currency the amount is the USD send amount, converted at 17.25, and the cost
        // is the 299 corridor fee alone.
        assertEquals(listOf("17.25", 10_000L, CurrencyModel.USD, 299L), listOf(byCallback.exchangeRate, byCallback.sendAmount, byCallback.currency, byCallback.transactionCost))
        // In destination currency, 34500 is the MXN target, and 34500 / 17.25 = 2000 is the amount
        // that must be sent.
        val bySuspend = runBlocking { service.createQuote(TOKEN, WALLET, QuoteRequest(34_500, beneficiary, amountCurrency = AmountCurrencyModel.DESTINATION_CURRENCY)) }.data()
        assertEquals(2_000L, bySuspend.sendAmount)
    }

    @Test
    fun createRemittanceDebitsTheWallet() {
        val before = available()
        // This quote sends 10000 at a cost of 299, so the remittance transaction is expected to
        // total 10299.
        val first = quote(10_000)
        val byCallback = success(callback<RemittanceModel> { o ->
            service.createRemittance(TOKEN, WALLET, RemittanceRequest(first.quoteUuid, description = "rent"), object : CreateRemittanceSdkCallback {
                override fun onSuccess(remittance: RemittanceModel) { o.value = remittance }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        val transaction = byCallback.transaction!!
        assertEquals(listOf(TransactionTypeModel.INTERNATIONAL_TRANSFER, 10_299L, "rent", "17.25"),
            listOf(transaction.transactionType, transaction.amount, transaction.description, transaction.typeDetails?.globalPaymentsDetails?.exchangeRate))
        val second = quote(2_000)
        // The second quote of 2000 costs 2299 in all, and its transaction must name the wallet it
        // was drawn from.
        assertEquals(WALLET, runBlocking { service.createRemittance(TOKEN, WALLET, RemittanceRequest(second.quoteUuid)) }.data().transaction?.walletUuid)
        // The wallet loses both totals, 10299 + 2299, which shows that each remittance debits the
        // send amount plus the cost.
        assertEquals(before - 10_299 - 2_299, available())
    }

    @Test
    fun remittanceIsRefusedForAnUnknownSpentOrUnaffordableQuote() {
        val before = available()
        // A quote for all available funds plus its 299 cost exceeds the balance, so remitting it
        // must be refused.
        val tooBig = quote(before)
        val refused = callback<RemittanceModel> { o ->
            service.createRemittance(TOKEN, WALLET, RemittanceRequest(tooBig.quoteUuid), object : CreateRemittanceSdkCallback {
                override fun onSuccess(remittance: RemittanceModel) { o.value = remittance }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        }
        assertEquals(listOf("error", "insufficient_funds"), listOf(refused.event, refused.metadata?.get(EventMetadata.NETWORK_ERROR_CODE.key)))
        // A refused remittance must leave the balance unchanged.
        assertEquals(before, available())
        runBlocking {
            // An id that was never issued fails with quote_not_found.
            val unknown = service.createRemittance(TOKEN, WALLET, RemittanceRequest("no-such-quote")) as AlResponse.Error
            assertEquals("quote_not_found", unknown.metadata[EventMetadata.NETWORK_ERROR_CODE.key])
            val spent = quote(100).quoteUuid
            // The first use of the 100 quote must succeed, since data() fails the test otherwise.
            service.createRemittance(TOKEN, WALLET, RemittanceRequest(spent)).data()
            // A quote can be remitted only once; the second attempt fails with quote_used.
            val again = service.createRemittance(TOKEN, WALLET, RemittanceRequest(spent)) as AlResponse.Error
            assertEquals("quote_used", again.metadata[EventMetadata.NETWORK_ERROR_CODE.key])
        }
    }
}
