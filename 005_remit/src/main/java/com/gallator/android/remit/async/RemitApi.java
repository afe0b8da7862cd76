/*
 * Builds the path, HTTP method and optional string body for each remittance call and hands them to
 * the shared NetworkBuilder singleton, together with the caller's token and the fixed apiVersion.
 * Path ids are joined straight into the path. List endpoints append a query suffix that
 * NetworkBuilder.buildQuery builds from a map of named filters. Each method returns
 * NetworkBuilder.request's result unchanged and passes its continuation argument through to it.
 * Apart from the final apiVersion the class holds no state, so one instance can serve any number
 * of calls.
 */
package com.gallator.android.remit.async;

import com.gallator.android.alcore.model.common.CountryModel;
import com.gallator.android.alcore.network.NetworkBuilder;
import com.gallator.android.remit.sdk.model.common.BeneficiaryLegalTypeModel;
import com.gallator.android.remit.sdk.model.common.BeneficiaryStatusModel;
import com.gallator.android.remit.sdk.model.common.BeneficiaryTypeModel;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Maps each remittance endpoint to one NetworkBuilder.request call. POST and PATCH calls forward
 * the caller's request body, while GET and DELETE calls pass null.
 */
public final class RemitApi {
    /**
     * Set once in the constructor and final, so every request from one instance carries the same
     * version string.
     */
    public final String apiVersion;

    public RemitApi() {
        apiVersion = "2021-11-18";
    }

    /**
     * POST /wallets/{wallet_uuid}/quote
     */
    public final Object createQuote(String token, String wallet_uuid, String body, QuoteRequestJob continuation) {
        // wallet_uuid is concatenated as given, so the caller must pass a value that is already
        // valid as a path segment.
        return NetworkBuilder.INSTANCE.request(token, body, "POST", "/wallets/" + wallet_uuid + "/quote", apiVersion, continuation);
    }

    /**
     * POST /wallets/{wallet_uuid}/remittances
     */
    public final Object createRemittance(String token, String wallet_uuid, String body, RemittanceRequestJob continuation) {
        return NetworkBuilder.INSTANCE.request(token, body, "POST", "/wallets/" + wallet_uuid + "/remittances", apiVersion, continuation);
    }

    /**
     * GET /cash-pickup/cities
     */
    public final Object listCashPickupCities(String token, CountryModel country, String state, String city, CashPickupCitiesRequest continuation) {
        NetworkBuilder query = NetworkBuilder.INSTANCE;
        // Unlike listBanks, country goes into the map as the CountryModel object itself, so its
        // text form is left to buildQuery. mapOf keeps the insertion order: country, state, city.
        return query.request(token, null, "GET", "/cash-pickup/cities" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(TuplesKt.to("country", country), TuplesKt.to("state", state), TuplesKt.to("city", city))), apiVersion, continuation);
    }

    /**
     * GET /cash-pickup/locations
     */
    public final Object listCashPickupLocations(String token, String city_uuid, String network, CashPickupLocationsRequest continuation) {
        NetworkBuilder query = NetworkBuilder.INSTANCE;
        // Example: city_uuid "c1" and network "n1" give the map {city_uuid=c1, network=n1}, which
        // buildQuery turns into the suffix appended after /cash-pickup/locations.
        return query.request(token, null, "GET", "/cash-pickup/locations" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(TuplesKt.to("city_uuid", city_uuid), TuplesKt.to("network", network))), apiVersion, continuation);
    }

    /**
     * GET /cash-pickup/locations/{uuid}
     */
    public final Object getCashPickupLocation(String token, String uuid, CashPickupLocationFetcher continuation) {
        // A single-item lookup puts the id in the path and builds no query string.
        return NetworkBuilder.INSTANCE.request(token, null, "GET", "/cash-pickup/locations/" + uuid, apiVersion, continuation);
    }

    /**
     * GET /payout-methods/banks
     */
    public final Object listBanks(String token, CountryModel country, FetchSupportedBanks continuation) {
        NetworkBuilder query = NetworkBuilder.INSTANCE;
        // country.name() is evaluated before request is called, so a null country fails here with
        // NullPointerException and no request is sent.
        return query.request(token, null, "GET", "/payout-methods/banks" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(TuplesKt.to("country", country.name()))), apiVersion, continuation);
    }

    /**
     * GET /payout-methods/banks/{uuid}
     */
    public final Object getBank(String token, String uuid, BankDetailsCall continuation) {
        return NetworkBuilder.INSTANCE.request(token, null, "GET", "/payout-methods/banks/" + uuid, apiVersion, continuation);
    }

    /**
     * POST /beneficiaries/{uuid}/payout-methods
     */
    public final Object createPayoutMethod(String token, String uuid, String body, PayoutMethodRequestJob continuation) {
        // Here uuid names the beneficiary, the same path that listPayoutMethods reads.
        return NetworkBuilder.INSTANCE.request(token, body, "POST", "/beneficiaries/" + uuid + "/payout-methods", apiVersion, continuation);
    }

    /**
     * GET /beneficiaries/{uuid}/payout-methods
     */
    public final Object listPayoutMethods(String token, String uuid, Integer limit, Integer offset, FetchPayoutMethods continuation) {
        NetworkBuilder query = NetworkBuilder.INSTANCE;
        // limit and offset are boxed Integers, so either may be null, and both go into the map
        // as-is. Example: limit 20 and offset 40 give {limit=20, offset=40}.
        return query.request(token, null, "GET", "/beneficiaries/" + uuid + "/payout-methods" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(TuplesKt.to("limit", limit), TuplesKt.to("offset", offset))), apiVersion, continuation);
    }

    /**
     * GET /payout-methods/{uuid}
     */
    public final Object getPayoutMethod(String token, String uuid, PayoutMethodFetcher continuation) {
        // A single payout method is addressed by its own uuid under /payout-methods, not under the
        // beneficiary path used to create or list it.
        return NetworkBuilder.INSTANCE.request(token, null, "GET", "/payout-methods/" + uuid, apiVersion, continuation);
    }

    /**
     * PATCH /payout-methods/{uuid}
     */
    public final Object updatePayoutMethod(String token, String uuid, String body, UpdatePayoutMethodLambda continuation) {
        // The body is forwarded as the update for the same path that getPayoutMethod reads.
        return NetworkBuilder.INSTANCE.request(token, body, "PATCH", "/payout-methods/" + uuid, apiVersion, continuation);
    }

    /**
     * DELETE /payout-methods/{uuid}
     */
    public final Object deletePayoutMethod(String token, String uuid, DeletePayoutMethodRequest continuation) {
        // This DELETE sends no body, unlike the PATCH on the same path.
        return NetworkBuilder.INSTANCE.request(token, null, "DELETE", "/payout-methods/" + uuid, apiVersion, continuation);
    }

    /**
     * POST /accounts/{uuid}/beneficiaries
     */
    public final Object createBeneficiary(String token, String uuid, String body, BeneficiaryRequestJob continuation) {
        // uuid fills the /accounts/{uuid} segment, the same place customer_uuid fills in the
        // single-beneficiary methods.
        return NetworkBuilder.INSTANCE.request(token, body, "POST", "/accounts/" + uuid + "/beneficiaries", apiVersion, continuation);
    }

    /**
     * GET /accounts/{uuid}/beneficiaries
     */
    public final Object listBeneficiaries(String token, String uuid, Integer limit, Integer offset, BeneficiaryTypeModel type, BeneficiaryStatusModel status, BeneficiaryLegalTypeModel legal_type, Boolean with_transactions_only, ListBeneficiariesRequest continuation) {
        NetworkBuilder query = NetworkBuilder.INSTANCE;
        // Six optional filters go into the map in a fixed order. The model-typed ones and the
        // Boolean flag are passed as objects, leaving their query text to buildQuery.
        return query.request(token, null, "GET", "/accounts/" + uuid + "/beneficiaries" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(TuplesKt.to("limit", limit), TuplesKt.to("offset", offset), TuplesKt.to("type", type), TuplesKt.to("status", status), TuplesKt.to("legal_type", legal_type), TuplesKt.to("with_transactions_only", with_transactions_only))), apiVersion, continuation);
    }

    /**
     * GET /accounts/{customer_uuid}/beneficiaries/{beneficiary_uuid}
     */
    public final Object getBeneficiary(String token, String customer_uuid, String beneficiary_uuid, BeneficiaryFetcher continuation) {
        // Both ids are required because a beneficiary is nested under its account in the path.
        return NetworkBuilder.INSTANCE.request(token, null, "GET", "/accounts/" + customer_uuid + "/beneficiaries/" + beneficiary_uuid, apiVersion, continuation);
    }

    /**
     * PATCH /accounts/{customer_uuid}/beneficiaries/{beneficiary_uuid}
     */
    public final Object updateBeneficiary(String token, String customer_uuid, String beneficiary_uuid, String body, UpdateBeneficiary continuation) {
        // Same path as getBeneficiary, with body carrying the changes.
        return NetworkBuilder.INSTANCE.request(token, body, "PATCH", "/accounts/" + customer_uuid + "/beneficiaries/" + beneficiary_uuid, apiVersion, continuation);
    }

    /**
     * DELETE /accounts/{customer_uuid}/beneficiaries/{beneficiary_uuid}
     */
    public final Object deleteBeneficiary(String token, String customer_uuid, String beneficiary_uuid, DeleteBeneficiaryRequest continuation) {
        // Like deletePayoutMethod, this passes a null body.
        return NetworkBuilder.INSTANCE.request(token, null, "DELETE", "/accounts/" + customer_uuid + "/beneficiaries/" + beneficiary_uuid, apiVersion, continuation);
    }
}
