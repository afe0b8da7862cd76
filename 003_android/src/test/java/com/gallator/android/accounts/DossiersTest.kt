/*
 * Exercises the accounts service's dossier calls against the backend that StandInTest starts
 * before each test. Each call is tested in both forms. Callback calls get a Latch, and the test
 * reads the value it completed with through await. Suspend calls run in runBlocking and are cast
 * to AlResponse.Success or AlResponse.Error, so an unexpected outcome fails as a
 * ClassCastException. Documents are sent as Base64 of short texts, and files() decodes them back
 * into (type name, text) pairs. The create and get helpers set up and re-read server state between
 * callback calls.
 */
package com.gallator.android.accounts

import android.util.Base64
import com.gallator.android.accounts.sdk.callback.DeleteDossierSdkCallback
import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.callback.GetDossierSdkCallback
import com.gallator.android.accounts.sdk.callback.ListDossiersSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.DocumentCaptureDetailsModel
import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel
import com.gallator.android.accounts.sdk.model.common.DossierStatusModel
import com.gallator.android.alcore.metadata.EventMetadata
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

class DossiersTest : StandInTest() {
    /**
     * listDossiers expects exactly the two dossiers it created for this account, so it relies on
     * the store starting empty in each test.
     */
    private val account = "acc-consumer-2"

    /**
     * NO_WRAP keeps line breaks out of the Base64, and files() decodes with the same flag.
     */
    private fun document(type: DocumentTypeModel, bytes: String) =
        DocumentCaptureDetailsModel(type, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP), null)

    private val front = document(DocumentTypeModel.ID_DOCUMENT_FRONT, "front")
    private val back = document(DocumentTypeModel.ID_DOCUMENT_BACK, "back")

    /**
     * No callback is passed, so this is the suspend overload. If creation failed, the cast throws
     * and the calling test fails during setup.
     */
    private fun create(vararg documents: DocumentCaptureDetailsModel) = (runBlocking {
        service.createDossier(token, "ext-ben", account, primary = true, filesToSend = documents.toList())
    } as AlResponse.Success).data

    private fun get(id: String) = (runBlocking { service.getDossier(token, account, id) } as AlResponse.Success).data

    /**
     * Pairs each document's type string with its decoded text, so the front document becomes
     * ("ID_DOCUMENT_FRONT", "front"). Order is kept as the server returns it.
     */
    private fun DossierDetailsModel.files() = userDocuments.map { it.documentTypeString to String(Base64.decode(it.file, Base64.NO_WRAP)) }

    /** A DossierUploadSdkCallback that records which of its three success methods was called. */
    private fun upload() = object : Latch(), DossierUploadSdkCallback {
        // Each success method tags the dossier with its kind. An error reaches Latch.onEvent as
        // (event, metadata) instead, and the later cast to DossierDetailsModel then fails.
        override fun onCreateSuccess(dossier: DossierDetailsModel) = done("create" to dossier)
        override fun onUpdateSuccess(dossier: DossierDetailsModel) = done("update" to dossier)
        override fun onReplaceSuccess(dossier: DossierDetailsModel) = done("replace" to dossier)
    }

    @Test
    fun createDossierSendsTheDocumentsAsJsonWithBase64Files() {
        val latch = upload()
        // The callback overload's result is read only from the latch, which waits at most 10 s.
        service.createDossier(token, "ext-ben", account, primary = true, countryOfIssuance = CountryModel.MX, filesToSend = listOf(front, back), clientCallback = latch)
        val (kind, dossier) = latch.await() as Pair<*, *>
        dossier as DossierDetailsModel
        // The five values are compared as one list, so a single failure message shows all of them.
        assertEquals(listOf("create", account, true, CountryModel.MX, DossierStatusModel.CREATED), listOf(kind, dossier.accountUuid, dossier.primary, dossier.countryOfIssuance, dossier.status))
        assertEquals(listOf("ID_DOCUMENT_FRONT" to "front", "ID_DOCUMENT_BACK" to "back"), dossier.files())

        // With realTimeVerification set, the dossier comes back VERIFIED instead of CREATED.
        val verified = runBlocking {
            service.createDossier(token, "ext-ben", account, primary = false, realTimeVerification = true, filesToSend = listOf(front))
        } as AlResponse.Success
        assertEquals(DossierStatusModel.VERIFIED, verified.data.status)
    }

    @Test
    fun updateDossierSendsOnlyTheFieldsGivenAndMergesDocuments() {
        val id = create(front).dossierUuid
        val latch = upload()
        service.updateDossier(token, accountUuid = account, dossierUuid = id, filesToSend = listOf(back), clientCallback = latch)
        val (kind, dossier) = latch.await() as Pair<*, *>
        assertEquals("update", kind)
        assertEquals(listOf("ID_DOCUMENT_FRONT" to "front", "ID_DOCUMENT_BACK" to "back"), (dossier as DossierDetailsModel).files())
        // The last request body has only the documents key. Arguments left out of updateDossier
        // are absent from the JSON rather than sent as null.
        assertEquals(setOf("documents"), Json.parseToJsonElement(server.calls.last().payload!!).jsonObject.keys)

        runBlocking { service.updateDossier(token, accountUuid = account, dossierUuid = id, countryOfIssuance = CountryModel.US) }
        assertEquals(setOf("country_of_issuance"), Json.parseToJsonElement(server.calls.last().payload!!).jsonObject.keys)
        // The read-back shows the country change kept the earlier external id, primary flag and
        // both documents, so each partial update merged into the stored dossier.
        assertEquals(listOf(CountryModel.US, "ext-ben", true, 2), get(id).let { listOf(it.countryOfIssuance, it.externalId, it.primary, it.userDocuments.size) })
    }

    @Test
    fun replaceDossierSwapsTheDocuments() {
        val id = create(front, back).dossierUuid
        val passport = document(DocumentTypeModel.PASSPORT, "passport")
        val latch = upload()
        // Unlike update, replace leaves only the new passport, and both earlier documents are
        // gone.
        service.replaceDossier(token, account, id, filesToSend = listOf(passport), clientCallback = latch)
        val (kind, dossier) = latch.await() as Pair<*, *>
        assertEquals("replace", kind)
        assertEquals(listOf("PASSPORT" to "passport"), (dossier as DossierDetailsModel).files())

        runBlocking { service.replaceDossier(token, account, id, filesToSend = listOf(front)) }
        // Checks the stored dossier via get, not just the value the call returned.
        assertEquals(listOf("ID_DOCUMENT_FRONT" to "front"), get(id).files())
    }

    @Test
    fun listDossiers() {
        // Creation order is kept because both listing forms are expected to return the same order.
        val created = listOf(create(front), create(back)).map { it.dossierUuid }
        val latch = object : Latch(), ListDossiersSdkCallback {
            override fun onSuccess(dossiers: List<DossierDetailsModel>) = done(dossiers)
        }
        service.listDossiers(token, account, latch)
        assertEquals(created, (latch.await() as List<*>).map { (it as DossierDetailsModel).dossierUuid })
        assertEquals(created, (runBlocking { service.listDossiers(token, account) } as AlResponse.Success).data.map { it.dossierUuid })
    }

    @Test
    fun getDossier() {
        val id = create(front).dossierUuid
        val latch = object : Latch(), GetDossierSdkCallback {
            override fun onSuccess(dossier: DossierDetailsModel) = done(dossier)
        }
        service.getDossier(token, account, id, latch)
        assertEquals(listOf("ID_DOCUMENT_FRONT" to "front"), (latch.await() as DossierDetailsModel).files())
        assertEquals(id, get(id).dossierUuid)
    }

    @Test
    fun deleteDossier() {
        val (first, second) = listOf(create(front), create(back)).map { it.dossierUuid }
        val latch = object : Latch(), DeleteDossierSdkCallback {
            override fun onSuccess() = done(Unit)
        }
        service.deleteDossier(token, account, first, latch)
        // Delete success carries no data, so the latch completes with Unit.
        assertEquals(Unit, latch.await())
        // The cast is the check: it throws unless the second delete succeeded.
        runBlocking { service.deleteDossier(token, account, second) } as AlResponse.Success

        // Reading a deleted dossier fails, and the error metadata holds the HTTP status as the
        // string "404".
        val gone = runBlocking { service.getDossier(token, account, first) } as AlResponse.Error
        assertEquals("404", gone.metadata[EventMetadata.HTTP_CODE.key])
    }
}
