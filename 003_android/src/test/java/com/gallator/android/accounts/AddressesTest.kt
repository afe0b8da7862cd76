/*
 * Exercises address create, list, update and delete on acc-consumer-1, through both the callback
 * form and the suspend form. The helpers request, create and addresses build a US address and
 * unwrap AlResponse.Success by cast, so an error response fails with a ClassCastException rather
 * than an assertion message. The create tests also show that an address check runs first: a
 * refused address ends as an error event carrying address codes, and no call whose path ends in
 * /addresses is recorded.
 */
package com.gallator.android.accounts

import com.gallator.android.accounts.sdk.callback.CreateAddressSdkCallback
import com.gallator.android.accounts.sdk.callback.DeleteAddressSdkCallback
import com.gallator.android.accounts.sdk.callback.ListAddressesSdkCallback
import com.gallator.android.accounts.sdk.callback.UpdateAddressSdkCallback
import com.gallator.android.accounts.sdk.model.client.request.AddressRequest
import com.gallator.android.accounts.sdk.model.client.request.AddressUpdateRequest
import com.gallator.android.accounts.sdk.model.client.response.AddressDetailsModel
import com.gallator.android.alcore.metadata.EventMetadata
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressesTest : StandInTest() {
    private val account = "acc-consumer-1"

    /**
     * The defaults give an address the check accepts. Tests vary only line1 and postalCode, the
     * two fields the refusal test breaks.
     */
    private fun request(line1: String = "500 Main St", postalCode: String = "78701") =
        AddressRequest(externalId = "home", line1 = line1, postalCode = postalCode, city = "Austin", state = "TX", country = CountryModel.US)

    private fun create(line1: String = "500 Main St") =
        (runBlocking { service.createAddress(token, account, request(line1)) } as AlResponse.Success).data

    private fun addresses() = (runBlocking { service.listAddresses(token, account) } as AlResponse.Success).data

    @Test
    fun createAddressAfterTheAddressCheck() {
        val latch = object : Latch(), CreateAddressSdkCallback {
            override fun onSuccess(address: AddressDetailsModel) = done(address)
        }
        service.createAddress(token, account, request(), latch)
        val first = latch.await() as AddressDetailsModel
        // The first address on an account comes back primary, and the second one created below
        // does not.
        assertEquals(listOf(account, "500 Main St", true), listOf(first.accountUuid, first.line1, first.primary))

        val second = create("12 Oak Ave")
        assertEquals(listOf("12 Oak Ave", false, CountryModel.US), listOf(second.line1, second.primary, second.country))
    }

    @Test
    fun anAddressTheCheckRefusesNeverReachesTheCreateCall() {
        val latch = object : Latch(), CreateAddressSdkCallback {
            override fun onSuccess(address: AddressDetailsModel) = done(address)
        }
        // Both fields are broken here, so two codes come back joined by a comma, AE01,AE02. The
        // suspend call below breaks only the postal code and gets AE01 alone.
        service.createAddress(token, account, request("Main St", "787"), latch)
        val (event, metadata) = latch.await() as Pair<*, *>
        assertEquals(listOf("error", "AE01,AE02"), listOf(event, (metadata as Map<*, *>)[EventMetadata.ADDRESS_CODES.key]))

        val error = runBlocking { service.createAddress(token, account, request(postalCode = "787")) } as AlResponse.Error
        assertEquals("AE01", error.metadata[EventMetadata.ADDRESS_CODES.key])
        // Neither refused request reached the create path, and the account still has no addresses.
        assertTrue(server.calls.none { it.path.endsWith("/addresses") })
        assertEquals(emptyList<AddressDetailsModel>(), addresses())
    }

    @Test
    fun listAddresses() {
        // The listed uuids are expected in creation order, in both the callback form and the
        // suspend form.
        val created = listOf(create(), create("12 Oak Ave")).map { it.addressUuid }
        val latch = object : Latch(), ListAddressesSdkCallback {
            override fun onSuccess(addresses: List<AddressDetailsModel>) = done(addresses)
        }
        service.listAddresses(token, account, latch)
        assertEquals(created, (latch.await() as List<*>).map { (it as AddressDetailsModel).addressUuid })
        assertEquals(created, addresses().map { it.addressUuid })
    }

    @Test
    fun updateAddress() {
        val id = create().addressUuid
        val latch = object : Latch(), UpdateAddressSdkCallback {
            override fun onSuccess(address: AddressDetailsModel) = done(address)
        }
        // Update merges only the fields sent. Sending line2 keeps line1, and the later label-only
        // update keeps line2.
        service.updateAddress(token, account, id, AddressUpdateRequest(line2 = "Apt 4"), latch)
        assertEquals(listOf("500 Main St", "Apt 4"), (latch.await() as AddressDetailsModel).let { listOf(it.line1, it.line2) })

        runBlocking { service.updateAddress(token, account, id, AddressUpdateRequest(label = "work")) }
        assertEquals(listOf("work", "Apt 4"), addresses().single().let { listOf(it.label, it.line2) })
    }

    @Test
    fun deleteAddress() {
        // Deleting both addresses must leave the list empty. The delete callback's onSuccess takes
        // no argument, so the latch receives Unit.
        val (first, second) = listOf(create(), create("12 Oak Ave")).map { it.addressUuid }
        val latch = object : Latch(), DeleteAddressSdkCallback {
            override fun onSuccess() = done(Unit)
        }
        service.deleteAddress(token, account, first, latch)
        assertEquals(Unit, latch.await())

        assertTrue(runBlocking { service.deleteAddress(token, account, second) } is AlResponse.Success)
        assertEquals(emptyList<AddressDetailsModel>(), addresses())
    }
}
