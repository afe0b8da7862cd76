/*
 * Tests creating, listing, getting, updating and deleting the payout methods of a beneficiary made
 * in each test. The clabe and pickup fields hold the two detail shapes used: a bank account given
 * by CLABE, and a cash pickup location given by uuid. newMethod creates a method through the
 * suspend call and by default uses the CLABE details and is not primary. The backend returns
 * account numbers masked to their last four digits, which the assertions read. When a second
 * method is made primary, the first loses that flag.
 */
package com.gallator.android.remit

import com.gallator.android.alcore.model.bank.BankAccountFullDetailsModel
import com.gallator.android.alcore.model.bank.ClabeFullDetailsModel
import com.gallator.android.alcore.model.bank.SwiftFullDetailsModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.CreatePayoutMethodSdkCallback
import com.gallator.android.remit.sdk.callback.DeletePayoutMethodSdkCallback
import com.gallator.android.remit.sdk.callback.GetPayoutMethodSdkCallback
import com.gallator.android.remit.sdk.callback.ListPayoutMethodsSdkCallback
import com.gallator.android.remit.sdk.callback.UpdatePayoutMethodSdkCallback
import com.gallator.android.remit.sdk.model.client.request.PayoutMethodRequest
import com.gallator.android.remit.sdk.model.client.request.PayoutMethodUpdateRequest
import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel
import com.gallator.android.remit.sdk.model.common.CashPickupLocationIdModel
import com.gallator.android.remit.sdk.model.common.PayoutMethodFullDetailsModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayoutMethodsTest : RemitTestBase() {
    /**
     * A CLABE is the 18-digit Mexican bank account number; this one is sent in full and read back
     * only as its last four digits.
     */
    private val clabe = PayoutMethodFullDetailsModel(bankAccountDetails = BankAccountFullDetailsModel(clabe = ClabeFullDetailsModel("BDCMMXMM", "002010077777777771")))
    /**
     * Cash pickup details carry only a location uuid, here one of the Guadalajara locations that
     * CashPickupTest lists.
     */
    private val pickup = PayoutMethodFullDetailsModel(cashPickupLocation = CashPickupLocationIdModel("loc-gdl-1"))

    /**
     * Creates a method with the given external id and returns its data; any failure throws an
     * AssertionError from data().
     */
    private fun newMethod(beneficiary: String, externalId: String, details: PayoutMethodFullDetailsModel = clabe, primary: Boolean = false) =
        runBlocking { service.createPayoutMethod(TOKEN, beneficiary, PayoutMethodRequest(externalId, primary, payoutMethodDetails = details)) }.data()

    @Test
    fun createPayoutMethod() {
        val beneficiary = newBeneficiary().beneficiaryUuid
        // The SWIFT details leave two middle fields null and name bank-mx-1, and the response is
        // expected to carry that bank's name.
        val swift = PayoutMethodFullDetailsModel(bankAccountDetails = BankAccountFullDetailsModel(swift = SwiftFullDetailsModel("BDCMMXMM", "123456789", null, null, bankUuid = "bank-mx-1")))
        val byCallback = success(callback<PayoutMethodModel> { o ->
            service.createPayoutMethod(TOKEN, beneficiary, PayoutMethodRequest("pm-cb", true, payoutMethodDetails = swift), object : CreatePayoutMethodSdkCallback {
                override fun onSuccess(payoutMethod: PayoutMethodModel) { o.value = payoutMethod }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        val masked = byCallback.payoutMethodDetails.bankAccountDetails?.swift
        // MXN is not in the request but matches the beneficiary's currency, and the account number
        // 123456789 comes back as its last four digits, 6789.
        assertEquals(listOf(beneficiary, "MXN", "6789", "Banco del Centro"), listOf(byCallback.beneficiaryUuid, byCallback.currencyString, masked?.accountNumberLast4, masked?.bankName))
        val bySuspend = newMethod(beneficiary, "pm-sus", pickup)
        assertEquals("loc-gdl-1", bySuspend.payoutMethodDetails.cashPickupLocation?.cashPickupLocationUuid)
    }

    @Test
    fun listPayoutMethods() {
        val beneficiary = newBeneficiary().beneficiaryUuid
        // Three CLABE methods are made in the order a, b, c, so both the list order and the offset
        // can be checked.
        listOf("a", "b", "c").forEach { newMethod(beneficiary, it) }
        val all = success(callback<List<PayoutMethodModel>> { o ->
            service.listPayoutMethods(TOKEN, beneficiary, clientCallback = object : ListPayoutMethodsSdkCallback {
                override fun onSuccess(payoutMethods: List<PayoutMethodModel>) { o.value = payoutMethods }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        assertEquals(listOf("a", "b", "c"), all.map { it.externalId })
        // Offset 1 skips a and limit 1 keeps only b.
        assertEquals(listOf("b"), runBlocking { service.listPayoutMethods(TOKEN, beneficiary, limit = 1, offset = 1) }.data().map { it.externalId })
    }

    @Test
    fun getPayoutMethod() {
        val created = newMethod(newBeneficiary().beneficiaryUuid, "pm")
        val byCallback = success(callback<PayoutMethodModel> { o ->
            service.getPayoutMethod(TOKEN, created.payoutMethodUuid, object : GetPayoutMethodSdkCallback {
                override fun onSuccess(payoutMethod: PayoutMethodModel) { o.value = payoutMethod }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        assertEquals(created, byCallback)
        // The suspend get must return the CLABE in clabe masked to its last four digits, 7771.
        assertEquals("7771", runBlocking { service.getPayoutMethod(TOKEN, created.payoutMethodUuid) }.data().payoutMethodDetails.bankAccountDetails?.clabe?.clabeNumberLast4)
    }

    @Test
    fun updatePayoutMethodKeepsOnePrimary() {
        val beneficiary = newBeneficiary().beneficiaryUuid
        val first = newMethod(beneficiary, "first", primary = true)
        val second = newMethod(beneficiary, "second")
        // Making the second method primary must also clear the flag on the first, which the
        // relabel below checks.
        val byCallback = success(callback<PayoutMethodModel> { o ->
            service.updatePayoutMethod(TOKEN, second.payoutMethodUuid, PayoutMethodUpdateRequest(primary = true), object : UpdatePayoutMethodSdkCallback {
                override fun onSuccess(payoutMethod: PayoutMethodModel) { o.value = payoutMethod }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        assertTrue(byCallback.primary)
        // This update sends only a label, so primary in the response shows the state left by the
        // earlier update: false.
        val relabeled = runBlocking { service.updatePayoutMethod(TOKEN, first.payoutMethodUuid, PayoutMethodUpdateRequest(label = "old")) }.data()
        assertEquals(listOf("old", false), listOf(relabeled.label, relabeled.primary))
    }

    @Test
    fun deletePayoutMethod() {
        val beneficiary = newBeneficiary().beneficiaryUuid
        // With two methods, each delete form removes one, and afterwards the beneficiary has none
        // left.
        val first = newMethod(beneficiary, "first")
        val second = newMethod(beneficiary, "second")
        success(callback<Unit> { o ->
            service.deletePayoutMethod(TOKEN, first.payoutMethodUuid, object : DeletePayoutMethodSdkCallback {
                override fun onSuccess() { o.value = Unit }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        runBlocking {
            assertTrue(service.deletePayoutMethod(TOKEN, second.payoutMethodUuid) is AlResponse.Success)
            // Getting a deleted method must be an error, not a success.
            assertTrue(service.getPayoutMethod(TOKEN, first.payoutMethodUuid) is AlResponse.Error)
            assertEquals(emptyList<PayoutMethodModel>(), service.listPayoutMethods(TOKEN, beneficiary).data())
        }
    }
}
