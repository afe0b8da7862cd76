/*
 * Checks the account calls of service in both forms. Each test first runs the callback form and
 * blocks on a Latch until the call finishes, then runs the suspend form under runBlocking, which
 * returns an AlResponse directly. The assertions depend on the accounts the server holds at the
 * start, such as acc-business-1, acc-consumer-1 and acc-consumer-2, and on the server recording
 * every call it receives.
 */
package com.gallator.android.accounts

import com.gallator.android.accounts.sdk.callback.GetAccountSdkCallback
import com.gallator.android.accounts.sdk.callback.ListAccountsSdkCallback
import com.gallator.android.accounts.sdk.callback.UpdateAccountSdkCallback
import com.gallator.android.accounts.sdk.model.client.request.AccountUpdateInformationRequest
import com.gallator.android.accounts.sdk.model.client.request.AccountUpdateRequest
import com.gallator.android.accounts.sdk.model.client.request.ConsumerInformationRequest
import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.accounts.sdk.model.common.AccountStageModel
import com.gallator.android.accounts.sdk.model.common.AccountStatusModel
import com.gallator.android.accounts.sdk.model.common.AccountTypeModel
import com.gallator.android.alcore.metadata.EventMetadata
import com.gallator.android.alcore.response.AlResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountsTest : StandInTest() {

    @Test
    fun listAccountsSendsEveryFilterAndPages() {
        // The Latch subclass also implements the callback, so onSuccess can pass the list to done.
        // await returns whatever reached done, or an event and metadata pair when the call ends in
        // an event, as the last test reads it.
        val latch = object : Latch(), ListAccountsSdkCallback {
            override fun onSuccess(accounts: List<AccountDetailsModel>) = done(accounts)
        }
        // Every filter is set at once, and exactly one account, acc-consumer-2, is expected to
        // match them all.
        service.listAccounts(
            token, parentAccountUuid = "acc-business-1", limit = 5, offset = 0, startDate = "2024-01-01T00:00:00Z",
            endDate = "2024-12-31T00:00:00Z", type = AccountTypeModel.CONSUMER, status = AccountStatusModel.PENDING_USER,
            stage = AccountStageModel.DOCUMENTS, emailAddress = "^ben@", phoneNumber = "5550102", externalId = "ext-b.n",
            clientCallback = latch
        )
        assertEquals(listOf("acc-consumer-2"), (latch.await() as List<*>).map { (it as AccountDetailsModel).accountUuid })
        // Each of the eleven filters set above must appear as its own query entry on the last
        // recorded call. Dropping or merging any of them changes this count.
        assertEquals(11, server.calls.last().query.size)

        // With no filters, limit 1 and offset 1 select the second account in the server's order,
        // acc-consumer-1. This checks paging apart from filtering.
        val page = runBlocking { service.listAccounts(token, limit = 1, offset = 1) }
        assertEquals(listOf("acc-consumer-1"), (page as AlResponse.Success).data.map { it.accountUuid })
    }

    @Test
    fun getAccount() {
        val latch = object : Latch(), GetAccountSdkCallback {
            override fun onSuccess(account: AccountDetailsModel) = done(account)
        }
        service.getAccount(token, "acc-business-1", latch)
        // acc-business-1 is a business account, so its name sits under businessInformation, which
        // is nullable, hence the safe call.
        assertEquals("Acme Trading", (latch.await() as AccountDetailsModel).accountInformation.businessInformation?.businessName)

        val account = runBlocking { service.getAccount(token, "acc-consumer-1") }
        assertEquals(AccountTypeModel.CONSUMER, (account as AlResponse.Success).data.type)
    }

    @Test
    fun updateAccountMergesTheSectionsSent() {
        val latch = object : Latch(), UpdateAccountSdkCallback {
            override fun onSuccess(account: AccountDetailsModel) = done(account)
        }
        // Only the consumer email is sent. lastName must still read Silva afterwards, so fields
        // the request leaves out are kept rather than cleared.
        val email = AccountUpdateInformationRequest(consumerInformation = ConsumerInformationRequest(emailAddress = "ana@new.example.com"))
        service.updateAccount(token, "acc-consumer-1", AccountUpdateRequest(accountInformation = email), latch)
        val updated = (latch.await() as AccountDetailsModel).accountInformation.consumerInformation!!
        assertEquals(listOf("ana@new.example.com", "Silva"), listOf(updated.emailAddress, updated.lastName))

        // The second update sends externalId with an empty information section. The read-back
        // shows the email from the first update survives, so an empty section changes nothing.
        runBlocking { service.updateAccount(token, "acc-consumer-1", AccountUpdateRequest(externalId = "ext-ana-2", accountInformation = AccountUpdateInformationRequest())) }
        val read = runBlocking { service.getAccount(token, "acc-consumer-1") } as AlResponse.Success
        assertEquals(listOf("ext-ana-2", "ana@new.example.com"), listOf(read.data.externalId, read.data.accountInformation.consumerInformation?.emailAddress))
    }

    @Test
    fun anUnknownIdReachesOnEventError() {
        val latch = object : Latch(), GetAccountSdkCallback {
            override fun onSuccess(account: AccountDetailsModel) = done(account)
        }
        // An unknown uuid never reaches onSuccess. The latch instead receives the error event
        // together with its metadata.
        service.getAccount(token, "no-such-account", latch)
        val (event, metadata) = latch.await() as Pair<*, *>
        assertEquals("error", event)
        // The HTTP status is kept as the String 404 under EventMetadata.HTTP_CODE, in the
        // callback's metadata and in AlResponse.Error.metadata alike.
        assertEquals("404", (metadata as Map<*, *>)[EventMetadata.HTTP_CODE.key])

        val error = runBlocking { service.getAccount(token, "no-such-account") } as AlResponse.Error
        assertEquals("404", error.metadata[EventMetadata.HTTP_CODE.key])
    }
}
