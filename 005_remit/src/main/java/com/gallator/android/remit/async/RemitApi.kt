/*
 * Turns each remittance endpoint into a suspend call that returns NetworkBuilder.request's
 * Resource<String> unparsed, so callers must decode the string themselves. Uuid arguments are
 * interpolated into the path exactly as given. Filters on list endpoints are passed as a map,
 * nullable values included, to NetworkBuilder.buildQuery, and the resulting query is appended to
 * the path. The class keeps no mutable state, and its methods do not depend on one another or on
 * call order.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.remit.sdk.model.common.BeneficiaryLegalTypeModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryStatusModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryTypeModel

/**
 * Maps each remittance endpoint to one NetworkBuilder.request call. POST and PATCH calls forward
 * the caller's request body, while GET and DELETE calls pass null.
 * (RemitApi.java beside this file is its decompiled Java form.)
 */
class RemitApi {
    @JvmField
    val apiVersion: String = "2021-11-18"

    /** POST /wallets/{wallet_uuid}/quote */
    suspend fun createQuote(token: String, wallet_uuid: String, body: String?): Resource<String> =
        NetworkBuilder.request(token, body, "POST", "/wallets/$wallet_uuid/quote", apiVersion)

    /** POST /wallets/{wallet_uuid}/remittances */
    suspend fun createRemittance(token: String, wallet_uuid: String, body: String?): Resource<String> =
        NetworkBuilder.request(token, body, "POST", "/wallets/$wallet_uuid/remittances", apiVersion)

    /** GET /cash-pickup/cities */
    suspend fun listCashPickupCities(token: String, country: CountryModel, state: String?, city: String?): Resource<String> =
        NetworkBuilder.request(token, null, "GET", "/cash-pickup/cities" + NetworkBuilder.buildQuery(mapOf("country" to country, "state" to state, "city" to city)), apiVersion)

    /** GET /cash-pickup/locations */
    suspend fun listCashPickupLocations(token: String, city_uuid: String, network: String?): Resource<String> =
        NetworkBuilder.request(token, null, "GET", "/cash-pickup/locations" + NetworkBuilder.buildQuery(mapOf("city_uuid" to city_uuid, "network" to network)), apiVersion)

    /** GET /cash-pickup/locations/{uuid} */
    suspend fun getCashPickupLocation(token: String, uuid: String): Resource<String> =
        NetworkBuilder.request(token, null, "GET", "/cash-pickup/locations/$uuid", apiVersion)

    /** GET /payout-methods/banks */
    suspend fun listBanks(token: String, country: CountryModel): Resource<String> =
        NetworkBuilder.request(token, null, "GET", "/payout-methods/banks" + NetworkBuilder.buildQuery(mapOf("country" to country.name)), apiVersion)

    /** GET /payout-methods/banks/{uuid} */
    suspend fun getBank(token: String, uuid: String): Resource<String> =
        NetworkBuilder.request(token, null, "GET", "/payout-methods/banks/$uuid", apiVersion)

    /** POST /beneficiaries/{uuid}/payout-methods */
    suspend fun createPayoutMethod(token: String, uuid: String, body: String?): Resource<String> =
        NetworkBuilder.request(token, body, "POST", "/beneficiaries/$uuid/payout-methods", apiVersion)

    /** GET /beneficiaries/{uuid}/payout-methods */
    suspend fun listPayoutMethods(token: String, uuid: String, limit: Int?, offset: Int?): Resource<String> =
        NetworkBuilder.request(token, null, "GET", "/beneficiaries/$uuid/payout-methods" + NetworkBuilder.buildQuery(mapOf("limit" to limit, "offset" to offset)), apiVersion)

    /** GET /payout-methods/{uuid} */
    suspend fun getPayoutMethod(token: String, uuid: String): Resource<String> =
        NetworkBuilder.request(token, null, "GET", "/payout-methods/$uuid", apiVersion)

    /** PATCH /payout-methods/{uuid} */
    suspend fun updatePayoutMethod(token: String, uuid: String, body: String?): Resource<String> =
        NetworkBuilder.request(token, body, "PATCH", "/payout-methods/$uuid", apiVersion)

    /** DELETE /payout-methods/{uuid} */
    suspend fun deletePayoutMethod(token: String, uuid: String): Resource<String> =
        // This DELETE sends no body, unlike the PATCH on the same path.
        NetworkBuilder.request(token, null, "DELETE", "/payout-methods/$uuid", apiVersion)

    /** POST /accounts/{uuid}/beneficiaries */
    suspend fun createBeneficiary(token: String, uuid: String, body: String?): Resource<String> =
        NetworkBuilder.request(token, body, "POST", "/accounts/$uuid/beneficiaries", apiVersion)

    /** GET /accounts/{uuid}/beneficiaries */
    suspend fun listBeneficiaries(
        token: String, uuid: String, limit: Int?, offset: Int?, type: BeneficiaryTypeModel?,
        status: BeneficiaryStatusModel?, legal_type: BeneficiaryLegalTypeModel?, with_transactions_only: Boolean?
    ): Resource<String> =
        NetworkBuilder.request(token, null, "GET", "/accounts/$uuid/beneficiaries" + NetworkBuilder.buildQuery(mapOf("limit" to limit, "offset" to offset, "type" to type, "status" to status, "legal_type" to legal_type, "with_transactions_only" to with_transactions_only)), apiVersion)

    /** GET /accounts/{customer_uuid}/beneficiaries/{beneficiary_uuid} */
    suspend fun getBeneficiary(token: String, customer_uuid: String, beneficiary_uuid: String): Resource<String> =
        NetworkBuilder.request(token, null, "GET", "/accounts/$customer_uuid/beneficiaries/$beneficiary_uuid", apiVersion)

    /** PATCH /accounts/{customer_uuid}/beneficiaries/{beneficiary_uuid} */
    suspend fun updateBeneficiary(token: String, customer_uuid: String, beneficiary_uuid: String, body: String?): Resource<String> =
        NetworkBuilder.request(token, body, "PATCH", "/accounts/$customer_uuid/beneficiaries/$beneficiary_uuid", apiVersion)

    /** DELETE /accounts/{customer_uuid}/beneficiaries/{beneficiary_uuid} */
    suspend fun deleteBeneficiary(token: String, customer_uuid: String, beneficiary_uuid: String): Resource<String> =
        NetworkBuilder.request(token, null, "DELETE", "/accounts/$customer_uuid/beneficiaries/$beneficiary_uuid", apiVersion)
}
