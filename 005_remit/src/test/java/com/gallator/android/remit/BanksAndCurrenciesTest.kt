/*
 * Checks the bank and currency lookups of the remit service, calling each one through both its
 * callback form and its suspend form. Each callback call goes through callback, which fills an
 * Outcome from onSuccess or onEvent, and then through success, which fails the test unless a value
 * arrived. Each suspend call runs inside runBlocking and is unwrapped with data().
 */
package com.gallator.android.remit

import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.remit.sdk.callback.GetBankDetailsSdkCallback
import com.gallator.android.remit.sdk.callback.ListSupportedBanksSdkCallback
import com.gallator.android.remit.sdk.callback.ListSupportedCurrenciesSdkCallback
import com.gallator.android.remit.sdk.model.client.response.SupportedCurrenciesModel
import com.gallator.android.remit.sdk.model.common.BankDetailsModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BanksAndCurrenciesTest : RemitTestBase() {

    @Test
    fun listSupportedBanks() {
        // The Mexican list must hold exactly these two banks in this order, so a change in the
        // served bank data or its ordering breaks the first assertion.
        val mexican = success(callback<List<BankDetailsModel>> { o ->
            service.listSupportedBanks(TOKEN, CountryModel.MX, object : ListSupportedBanksSdkCallback {
                override fun onSuccess(supportedBanks: List<BankDetailsModel>) { o.value = supportedBanks }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        assertEquals(listOf("Banco del Centro", "Banco Pacifico"), mexican.map { it.bankName })
        // Asking for Guatemala must return only Guatemalan banks. The whole mapped country list is
        // compared with a one-element list, so this also asserts that exactly one bank comes back.
        assertEquals(listOf(CountryModel.GT), runBlocking { service.listSupportedBanks(TOKEN, CountryModel.GT) }.data().map { it.country })
    }

    @Test
    fun getBankDetails() {
        val byCallback = success(callback<BankDetailsModel> { o ->
            service.getBankDetails(TOKEN, "bank-gt-1", object : GetBankDetailsSdkCallback {
                override fun onSuccess(bankDetails: BankDetailsModel) { o.value = bankDetails }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        assertEquals("Banco de Occidente", byCallback.bankName)
        assertEquals("bank-mx-2", runBlocking { service.getBankDetails(TOKEN, "bank-mx-2") }.data().bankUuid)
    }

    @Test
    fun listSupportedCurrencies() {
        val byCallback = success(callback<SupportedCurrenciesModel> { o ->
            service.listSupportedCurrencies(TOKEN, object : ListSupportedCurrenciesSdkCallback {
                override fun onSuccess(supportedCurrencies: SupportedCurrenciesModel) { o.value = supportedCurrencies }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        // bankAccounts and cashPickupLocations each map a country to the currencies offered for
        // that payout kind. One map is checked on the callback result and the other on the suspend
        // result.
        assertEquals(listOf(CurrencyModel.MXN, CurrencyModel.USD), byCallback.bankAccounts[CountryModel.MX])
        val bySuspend = runBlocking { service.listSupportedCurrencies(TOKEN) }.data()
        assertEquals(mapOf(CountryModel.MX to listOf(CurrencyModel.MXN), CountryModel.GT to listOf(CurrencyModel.GTQ, CurrencyModel.USD)), bySuspend.cashPickupLocations)
    }
}
