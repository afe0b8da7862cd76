/*
 * Exercises the beneficiary create, list, get, update and delete calls in both callback and
 * suspend form. Every beneficiary is made under the same TOKEN and ACCOUNT through the
 * RemitTestBase helpers. The server is started anew before each test, and the list assertions
 * expect only the beneficiaries that the test itself created, in creation order. The delete test
 * also pins how a missing record surfaces: as an "error" event with HTTP and network error codes
 * in the callback, and as AlResponse.Error in the suspend form.
 */
package com.gallator.android.remit

import com.gallator.android.alcore.metadata.EventMetadata
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.CreateBeneficiarySdkCallback
import com.gallator.android.remit.sdk.callback.DeleteBeneficiarySdkCallback
import com.gallator.android.remit.sdk.callback.GetBeneficiarySdkCallback
import com.gallator.android.remit.sdk.callback.ListBeneficiariesSdkCallback
import com.gallator.android.remit.sdk.callback.UpdateBeneficiarySdkCallback
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryIdInformationRequest
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryUpdateRequest
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryIdInformationTypeModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryStatusModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryTypeModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeneficiariesTest : RemitTestBase() {

    @Test
    fun createBeneficiary() {
        // The id number is sent in full so the response can be checked for its masked last four
        // digits, 6789.
        val request = beneficiaryRequest("ben-cb").copy(
            idInformation = BeneficiaryIdInformationRequest("X123456789", BeneficiaryIdInformationTypeModel.PASSPORT, CountryModel.MX),
        )
        val byCallback = success(callback<BeneficiaryDetailsModel> { o ->
            service.createBeneficiary(TOKEN, ACCOUNT, request, object : CreateBeneficiarySdkCallback {
                override fun onSuccess(beneficiary: BeneficiaryDetailsModel) { o.value = beneficiary }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        assertEquals(listOf("ben-cb", ACCOUNT, "Ana", "6789"), listOf(byCallback.externalId, byCallback.accountUuid, byCallback.firstName, byCallback.idInformation?.idNumberLastFour))
        // server.calls records each request the SDK sent. The last one must target this account's
        // beneficiaries path and carry the version asserted next.
        assertEquals("/accounts/$ACCOUNT/beneficiaries", server.calls.last().path)
        assertEquals("2021-11-18", server.calls.last().version)
        val bySuspend = newBeneficiary("ben-sus")
        assertEquals(BeneficiaryTypeModel.INTERNATIONAL, bySuspend.type)
    }

    @Test
    fun listBeneficiaries() {
        newBeneficiary("a")
        // b is the only LOCAL beneficiary, while a and c keep beneficiaryRequest's default
        // INTERNATIONAL type; the filtered lists below rely on this.
        runBlocking { service.createBeneficiary(TOKEN, ACCOUNT, beneficiaryRequest("b", BeneficiaryTypeModel.LOCAL)) }.data()
        newBeneficiary("c")
        val local = success(callback<List<BeneficiaryDetailsModel>> { o ->
            service.listBeneficiaries(TOKEN, ACCOUNT, type = BeneficiaryTypeModel.LOCAL, clientCallback = object : ListBeneficiariesSdkCallback {
                override fun onSuccess(beneficiaries: List<BeneficiaryDetailsModel>) { o.value = beneficiaries }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        assertEquals(listOf("b"), local.map { it.externalId })
        runBlocking {
            // Among the INTERNATIONAL beneficiaries a and c, offset 1 skips a and limit 1 keeps
            // only c.
            val page = service.listBeneficiaries(TOKEN, ACCOUNT, limit = 1, offset = 1, type = BeneficiaryTypeModel.INTERNATIONAL, status = BeneficiaryStatusModel.ACTIVE).data()
            assertEquals(listOf("c"), page.map { it.externalId })
            // None of these beneficiaries has a transaction, so withTransactionsOnly yields an
            // empty list rather than an error.
            assertEquals(emptyList<BeneficiaryDetailsModel>(), service.listBeneficiaries(TOKEN, ACCOUNT, withTransactionsOnly = true).data())
        }
    }

    @Test
    fun getBeneficiary() {
        val created = newBeneficiary()
        val byCallback = success(callback<BeneficiaryDetailsModel> { o ->
            service.getBeneficiary(TOKEN, ACCOUNT, created.beneficiaryUuid, object : GetBeneficiarySdkCallback {
                override fun onSuccess(beneficiary: BeneficiaryDetailsModel) { o.value = beneficiary }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        // The fetched beneficiary must equal the one create returned, in both call forms.
        assertEquals(created, byCallback)
        assertEquals(created, runBlocking { service.getBeneficiary(TOKEN, ACCOUNT, created.beneficiaryUuid) }.data())
    }

    @Test
    fun updateBeneficiary() {
        val created = newBeneficiary()
        val byCallback = success(callback<BeneficiaryDetailsModel> { o ->
            service.updateBeneficiary(TOKEN, ACCOUNT, created.beneficiaryUuid, BeneficiaryUpdateRequest(label = "Mom"), object : UpdateBeneficiarySdkCallback {
                override fun onSuccess(beneficiary: BeneficiaryDetailsModel) { o.value = beneficiary }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        // Updating only the label leaves the other fields, such as the first name, as they were
        // created.
        assertEquals(listOf("Mom", "Ana"), listOf(byCallback.label, byCallback.firstName))
        val bySuspend = runBlocking { service.updateBeneficiary(TOKEN, ACCOUNT, created.beneficiaryUuid, BeneficiaryUpdateRequest(phoneNumber = "+5215550000")) }.data()
        // The second update sends only a phone number, and the label set by the first update must
        // survive it. So an update changes only the fields it carries.
        assertEquals(listOf("Mom", "+5215550000"), listOf(bySuspend.label, bySuspend.phoneNumber))
    }

    @Test
    fun deleteBeneficiaryThenItsGetIsAnError() {
        // Two beneficiaries are made so that each delete form removes a different one, and each
        // get below then hits a deleted id.
        val first = newBeneficiary("first")
        val second = newBeneficiary("second")
        // DeleteBeneficiarySdkCallback.onSuccess takes no value, so the outcome is typed Unit and
        // filled with Unit.
        val deleted = callback<Unit> { o ->
            service.deleteBeneficiary(TOKEN, ACCOUNT, first.beneficiaryUuid, object : DeleteBeneficiarySdkCallback {
                override fun onSuccess() { o.value = Unit }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        }
        success(deleted)
        // The suspend delete returns no data worth checking, so only the class of its response is
        // compared.
        assertEquals(AlResponse.Success::class, runBlocking { service.deleteBeneficiary(TOKEN, ACCOUNT, second.beneficiaryUuid) }::class)

        // An unknown id reaches the callback as the "error" event and the suspend form as AlResponse.Error.
        val missing = callback<BeneficiaryDetailsModel> { o ->
            service.getBeneficiary(TOKEN, ACCOUNT, first.beneficiaryUuid, object : GetBeneficiarySdkCallback {
                override fun onSuccess(beneficiary: BeneficiaryDetailsModel) { o.value = beneficiary }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        }
        // The get of the deleted first beneficiary does not succeed: value stays null and the
        // outcome records the event.
        assertEquals("error", missing.event)
        assertEquals(listOf("404", "not_found"), listOf(missing.metadata?.get(EventMetadata.HTTP_CODE.key), missing.metadata?.get(EventMetadata.NETWORK_ERROR_CODE.key)))
        // If the call unexpectedly succeeds, the cast throws and the test fails.
        val error = runBlocking { service.getBeneficiary(TOKEN, ACCOUNT, second.beneficiaryUuid) } as AlResponse.Error
        assertEquals("404", error.metadata[EventMetadata.HTTP_CODE.key])
    }
}
