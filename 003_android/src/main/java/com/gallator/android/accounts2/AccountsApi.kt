/*
 * Builds the accounts API requests. Each method turns its ids into a path and picks the HTTP verb.
 * It then hands the token, an optional body, the path and apiVersion to NetworkBuilder.request and
 * returns its Resource unchanged. Dossiers and addresses sit under an account's path, while
 * accounts are read, updated or listed on the top-level /accounts path. The only state is
 * apiVersion, so calls do not depend on each other or on their order.
 */
package com.gallator.android.accounts2

import com.gallator.android.alcore.network.ApiVersion
import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.response.Resource

/**
 * Thin wrapper over NetworkBuilder.request. Every call sends the same apiVersion, so changing it
 * affects all endpoints at once. (AccountsApi.java beside it is the decompiled form of this class.)
 */
class AccountsApi {
    /**
     * Read from the ApiVersion enum entry, so editing that entry changes what every request here
     * sends.
     */
    val apiVersion: String = ApiVersion.V_2021_11_18.version

    /**
     * Path segments are built by plain concatenation of the ids passed in. POST, PATCH and PUT
     * calls pass their body in the second slot.
     */
    suspend fun createDossier(sessionToken: String, accountUuid: String, body: String): Resource<String> =
        NetworkBuilder.request(sessionToken, body, "POST", "/accounts/$accountUuid/dossiers", apiVersion)

    /**
     * PATCH on the single-dossier path, the same path that replace, get and delete use.
     */
    suspend fun updateDossier(sessionToken: String, accountUuid: String, dossierUuid: String, body: String): Resource<String> =
        NetworkBuilder.request(sessionToken, body, "PATCH", "/accounts/$accountUuid/dossiers/$dossierUuid", apiVersion)

    /**
     * The same path as updateDossier; only the PUT verb tells the two calls apart.
     */
    suspend fun replaceDossier(sessionToken: String, accountUuid: String, dossierUuid: String, body: String): Resource<String> =
        NetworkBuilder.request(sessionToken, body, "PUT", "/accounts/$accountUuid/dossiers/$dossierUuid", apiVersion)

    /**
     * Sends no query string at all, so unlike listAccounts there is no paging or filtering.
     */
    suspend fun listDossiers(sessionToken: String, accountUuid: String): Resource<String> =
        NetworkBuilder.request(sessionToken, null, "GET", "/accounts/$accountUuid/dossiers", apiVersion)

    /**
     * GET with a null body; both ids come only from the path.
     */
    suspend fun getDossier(sessionToken: String, accountUuid: String, dossierUuid: String): Resource<String> =
        NetworkBuilder.request(sessionToken, null, "GET", "/accounts/$accountUuid/dossiers/$dossierUuid", apiVersion)

    /**
     * DELETE sends no body, so the dossier is chosen only by the two ids in the path.
     */
    suspend fun deleteDossier(sessionToken: String, accountUuid: String, dossierUuid: String): Resource<String> =
        NetworkBuilder.request(sessionToken, null, "DELETE", "/accounts/$accountUuid/dossiers/$dossierUuid", apiVersion)

    /**
     * Every filter becomes a named query parameter through buildQuery, in the order the mapOf
     * keeps; null filters are left out.
     */
    suspend fun listAccounts(
        sessionToken: String,
        parentAccountUuid: String?,
        limit: Int?,
        offset: Int?,
        startDate: String?,
        endDate: String?,
        type: String?,
        status: String?,
        stage: String?,
        emailAddress: String?,
        phoneNumber: String?,
        externalId: String?
    ): Resource<String> = NetworkBuilder.request(
        sessionToken, null, "GET", "/accounts" + NetworkBuilder.buildQuery(
            mapOf(
                "parent_account_uuid" to parentAccountUuid, "limit" to limit, "offset" to offset,
                "start_date" to startDate, "end_date" to endDate, "type" to type, "status" to status,
                "stage" to stage, "email_address" to emailAddress, "phone_number" to phoneNumber,
                "external_id" to externalId
            )
        ), apiVersion
    )

    /**
     * GET on the account itself; for example, accountUuid "a1" gives /accounts/a1.
     */
    suspend fun getAccount(sessionToken: String, accountUuid: String): Resource<String> =
        NetworkBuilder.request(sessionToken, null, "GET", "/accounts/$accountUuid", apiVersion)

    /**
     * PATCH with the body on the account's own path, without any sub-collection segment.
     */
    suspend fun updateAccount(sessionToken: String, accountUuid: String, body: String): Resource<String> =
        NetworkBuilder.request(sessionToken, body, "PATCH", "/accounts/$accountUuid", apiVersion)

    /**
     * POST with the body to the account's addresses collection.
     */
    suspend fun createAddress(sessionToken: String, accountUuid: String, body: String): Resource<String> =
        NetworkBuilder.request(sessionToken, body, "POST", "/accounts/$accountUuid/addresses", apiVersion)

    /**
     * Lists all addresses of one account, with no limit or offset sent.
     */
    suspend fun listAddresses(sessionToken: String, accountUuid: String): Resource<String> =
        NetworkBuilder.request(sessionToken, null, "GET", "/accounts/$accountUuid/addresses", apiVersion)

    /**
     * PATCH one address, nested under its account like the dossier calls.
     */
    suspend fun updateAddress(sessionToken: String, accountUuid: String, addressUuid: String, body: String): Resource<String> =
        NetworkBuilder.request(sessionToken, body, "PATCH", "/accounts/$accountUuid/addresses/$addressUuid", apiVersion)

    /**
     * DELETE with a null body on the same path shape as updateAddress.
     */
    suspend fun deleteAddress(sessionToken: String, accountUuid: String, addressUuid: String): Resource<String> =
        NetworkBuilder.request(sessionToken, null, "DELETE", "/accounts/$accountUuid/addresses/$addressUuid", apiVersion)
}
