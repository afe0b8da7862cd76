/*
 * Builds REST calls for accounts and their dossiers and addresses. Each method turns its
 * identifiers into a path under /accounts and passes it to NetworkBuilder.INSTANCE.request, along
 * with an HTTP verb, the fixed apiVersion, and the caller's first and last arguments unchanged.
 * The only state the methods share is apiVersion, which is set once in the constructor, so the
 * calls can be made in any order. POST, PATCH and PUT calls forward a caller string as request's
 * second argument, while GET and DELETE pass null there. Whatever request returns is handed back
 * as an Object without being inspected.
 */
package com.gallator.android.accounts2;

import com.gallator.android.alcore.network.NetworkBuilder;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AccountsApi {
    /**
     * Set once in the constructor and passed as the fifth argument of every request, so all
     * endpoints here share the same value.
     */
    public final String apiVersion;

    public AccountsApi() {
        // loads the API version enum before the version is set
        ApiVersion[] versions = ApiVersion.values();
        this.apiVersion = "2021-11-18";
    }

    /**
     * The path is built by plain string concatenation: str2 "a1" gives "/accounts/a1/dossiers". A
     * null str2 becomes the text "null", and no character is escaped.
     */
    public final Object createDossier(String str, String str2, String str3, CreateDossierLambda createDossierLambda) {
        return NetworkBuilder.INSTANCE.request(str, str3, "POST", "/accounts/" + str2 + "/dossiers", this.apiVersion, createDossierLambda);
    }

    /**
     * PATCH to the single-dossier path, where str2 "a1" and str3 "d9" give
     * "/accounts/a1/dossiers/d9". replaceDossier uses the same path and differs only in sending
     * PUT.
     */
    public final Object updateDossier(String str, String str2, String str3, String str4, SubmitDossierAction submitDossierAction) {
        return NetworkBuilder.INSTANCE.request(str, str4, "PATCH", "/accounts/" + str2 + "/dossiers/" + str3, this.apiVersion, submitDossierAction);
    }

    /**
     * Same arguments and path as updateDossier, but with the PUT verb, and str4 goes in request's
     * second slot.
     */
    public final Object replaceDossier(String str, String str2, String str3, String str4, SubmitDossierAction submitDossierAction) {
        return NetworkBuilder.INSTANCE.request(str, str4, "PUT", "/accounts/" + str2 + "/dossiers/" + str3, this.apiVersion, submitDossierAction);
    }

    /**
     * Reads pass null as request's second argument, because no caller string goes with a GET here.
     */
    public final Object listDossiers(String str, String str2, FetchDossiersLambda fetchDossiersLambda) {
        return NetworkBuilder.INSTANCE.request(str, null, "GET", "/accounts/" + str2 + "/dossiers", this.apiVersion, fetchDossiersLambda);
    }

    public final Object getDossier(String str, String str2, String str3, FetchDossierDetailsLambda fetchDossierDetailsLambda) {
        return NetworkBuilder.INSTANCE.request(str, null, "GET", "/accounts/" + str2 + "/dossiers/" + str3, this.apiVersion, fetchDossierDetailsLambda);
    }

    public final Object deleteDossier(String str, String str2, String str3, ResourceToEmptyResponse resourceToEmptyResponse) {
        return NetworkBuilder.INSTANCE.request(str, null, "DELETE", "/accounts/" + str2 + "/dossiers/" + str3, this.apiVersion, resourceToEmptyResponse);
    }

    /**
     * Only str2 and the filters after it go into the query string. str is forwarded as request's
     * first argument, as in every other method.
     */
    public final Object listAccounts(String str, String str2, Integer num, Integer num2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, DossierSummaryFetchLambda dossierSummaryFetchLambda) {
        NetworkBuilder networkBuilder = NetworkBuilder.INSTANCE;
        // mapOf keeps insertion order, so the keys reach buildQuery in the order written. Null
        // filters are still put in the map, and buildQuery decides whether they appear in the
        // query. limit and offset stay boxed Integers, so either can be null.
        return networkBuilder.request(str, null, "GET", "/accounts" + networkBuilder.buildQuery(MapsKt.mapOf(TuplesKt.to("parent_account_uuid", str2), TuplesKt.to("limit", num), TuplesKt.to("offset", num2), TuplesKt.to("start_date", str3), TuplesKt.to("end_date", str4), TuplesKt.to("type", str5), TuplesKt.to("status", str6), TuplesKt.to("stage", str7), TuplesKt.to("email_address", str8), TuplesKt.to("phone_number", str9), TuplesKt.to("external_id", str10))), this.apiVersion, dossierSummaryFetchLambda);
    }

    /**
     * The path is "/accounts/" plus str2 with nothing after it, for example "/accounts/a1".
     */
    public final Object getAccount(String str, String str2, AccountResponseDecoder accountResponseDecoder) {
        return NetworkBuilder.INSTANCE.request(str, null, "GET", "/accounts/" + str2, this.apiVersion, accountResponseDecoder);
    }

    /**
     * PATCH on the account itself, with str3 as request's second argument.
     */
    public final Object updateAccount(String str, String str2, String str3, UpdateAccountLambda updateAccountLambda) {
        return NetworkBuilder.INSTANCE.request(str, str3, "PATCH", "/accounts/" + str2, this.apiVersion, updateAccountLambda);
    }

    /**
     * POST to the addresses collection of account str2, carrying str3, for example
     * "/accounts/a1/addresses".
     */
    public final Object createAddress(String str, String str2, String str3, CreateAddressLambda createAddressLambda) {
        return NetworkBuilder.INSTANCE.request(str, str3, "POST", "/accounts/" + str2 + "/addresses", this.apiVersion, createAddressLambda);
    }

    public final Object listAddresses(String str, String str2, FetchAddressesLambda fetchAddressesLambda) {
        return NetworkBuilder.INSTANCE.request(str, null, "GET", "/accounts/" + str2 + "/addresses", this.apiVersion, fetchAddressesLambda);
    }

    /**
     * PATCH on one address: str2 "a1" and str3 "x2" give "/accounts/a1/addresses/x2", with str4 as
     * request's second argument.
     */
    public final Object updateAddress(String str, String str2, String str3, String str4, UpdateAddressLambda updateAddressLambda) {
        return NetworkBuilder.INSTANCE.request(str, str4, "PATCH", "/accounts/" + str2 + "/addresses/" + str3, this.apiVersion, updateAddressLambda);
    }

    /**
     * Deletes pass null as request's second argument. The decoder passed in goes straight through
     * to request, as in every other call.
     */
    public final Object deleteAddress(String str, String str2, String str3, EmptyResponseLambda emptyResponseLambda) {
        return NetworkBuilder.INSTANCE.request(str, null, "DELETE", "/accounts/" + str2 + "/addresses/" + str3, this.apiVersion, emptyResponseLambda);
    }
}
