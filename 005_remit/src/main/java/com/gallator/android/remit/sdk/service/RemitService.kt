/*
 * Declares the remittance client API as nineteen operations, each offered in two forms: one
 * reports through an operation-specific callback object, and a suspend form returns the result
 * wrapped in AlResponse. Every call takes a session token first, and the next identifier scopes
 * it. Beneficiaries take an account, while quotes and remittances take a wallet. Payout methods
 * are created and listed under a beneficiary but are read, changed and deleted by their own
 * identifier. Cash pickup cities and locations, currencies and banks are only read here.
 */
package com.gallator.android.remit.sdk.service

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.CreateBeneficiarySdkCallback
import com.gallator.android.remit.sdk.callback.CreatePayoutMethodSdkCallback
import com.gallator.android.remit.sdk.callback.CreateQuoteSdkCallback
import com.gallator.android.remit.sdk.callback.CreateRemittanceSdkCallback
import com.gallator.android.remit.sdk.callback.DeleteBeneficiarySdkCallback
import com.gallator.android.remit.sdk.callback.DeletePayoutMethodSdkCallback
import com.gallator.android.remit.sdk.callback.GetBankDetailsSdkCallback
import com.gallator.android.remit.sdk.callback.GetBeneficiarySdkCallback
import com.gallator.android.remit.sdk.callback.GetCashPickupLocationSdkCallback
import com.gallator.android.remit.sdk.callback.GetPayoutMethodSdkCallback
import com.gallator.android.remit.sdk.callback.GetQuotePreviewSdkCallback
import com.gallator.android.remit.sdk.callback.ListBeneficiariesSdkCallback
import com.gallator.android.remit.sdk.callback.ListCashPickupCitiesSdkCallback
import com.gallator.android.remit.sdk.callback.ListCashPickupLocationsSdkCallback
import com.gallator.android.remit.sdk.callback.ListPayoutMethodsSdkCallback
import com.gallator.android.remit.sdk.callback.ListSupportedBanksSdkCallback
import com.gallator.android.remit.sdk.callback.ListSupportedCurrenciesSdkCallback
import com.gallator.android.remit.sdk.callback.UpdateBeneficiarySdkCallback
import com.gallator.android.remit.sdk.callback.UpdatePayoutMethodSdkCallback
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryRequest
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryUpdateRequest
import com.gallator.android.remit.sdk.model.client.request.PayoutMethodRequest
import com.gallator.android.remit.sdk.model.client.request.PayoutMethodUpdateRequest
import com.gallator.android.remit.sdk.model.client.request.QuotePreviewRequest
import com.gallator.android.remit.sdk.model.client.request.QuoteRequest
import com.gallator.android.remit.sdk.model.client.request.RemittanceRequest
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel
import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel
import com.gallator.android.remit.sdk.model.client.response.QuoteDetailsModel
import com.gallator.android.remit.sdk.model.client.response.QuotePreviewDetailsModel
import com.gallator.android.remit.sdk.model.client.response.RemittanceModel
import com.gallator.android.remit.sdk.model.client.response.SupportedCurrenciesModel
import com.gallator.android.remit.sdk.model.common.BankDetailsModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryLegalTypeModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryStatusModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryTypeModel
import com.gallator.android.remit.sdk.model.common.CashPickupCityModel
import com.gallator.android.remit.sdk.model.common.CashPickupLocationModel

@IncludeSource
interface RemitService {

    /**
     * The callback form returns nothing, so the outcome reaches the caller only through
     * clientCallback. The suspend overload below must run inside a coroutine and hands back the
     * created beneficiary directly.
     */
    fun createBeneficiary(
        sessionToken: String,
        accountUuid: String,
        data: BeneficiaryRequest,
        clientCallback: CreateBeneficiarySdkCallback
    )

    suspend fun createBeneficiary(
        sessionToken: String,
        accountUuid: String,
        data: BeneficiaryRequest,
    ): AlResponse<BeneficiaryDetailsModel>

    /**
     * The paging and filter parameters are all nullable and default to null, so callers may leave
     * any of them out. Because clientCallback follows them and has no default, a caller who skips
     * any of them must pass clientCallback by name.
     */
    fun listBeneficiaries(
        sessionToken: String,
        accountUuid: String,
        limit: Int? = null,
        offset: Int? = null,
        type: BeneficiaryTypeModel? = null,
        status: BeneficiaryStatusModel? = null,
        legalType: BeneficiaryLegalTypeModel? = null,
        withTransactionsOnly: Boolean? = null,
        clientCallback: ListBeneficiariesSdkCallback
    )

    /**
     * Kotlin overrides inherit these default values and may not declare their own, so changing a
     * default here changes it for every implementation and caller.
     */
    suspend fun listBeneficiaries(
        sessionToken: String,
        accountUuid: String,
        limit: Int? = null,
        offset: Int? = null,
        type: BeneficiaryTypeModel? = null,
        status: BeneficiaryStatusModel? = null,
        legalType: BeneficiaryLegalTypeModel? = null,
        withTransactionsOnly: Boolean? = null,
    ): AlResponse<List<BeneficiaryDetailsModel>>

    /**
     * Both accountUuid and beneficiaryUuid are required, so a beneficiary id alone is not enough
     * to read one.
     */
    fun getBeneficiary(
        sessionToken: String,
        accountUuid: String,
        beneficiaryUuid: String,
        clientCallback: GetBeneficiarySdkCallback
    )

    suspend fun getBeneficiary(
        sessionToken: String,
        accountUuid: String,
        beneficiaryUuid: String,
    ): AlResponse<BeneficiaryDetailsModel>

    /**
     * The body is a BeneficiaryUpdateRequest, a different type from the BeneficiaryRequest used on
     * creation. The result is the same BeneficiaryDetailsModel that create and get return.
     */
    fun updateBeneficiary(
        sessionToken: String,
        accountUuid: String,
        beneficiaryUuid: String,
        data: BeneficiaryUpdateRequest,
        clientCallback: UpdateBeneficiarySdkCallback
    )

    suspend fun updateBeneficiary(
        sessionToken: String,
        accountUuid: String,
        beneficiaryUuid: String,
        data: BeneficiaryUpdateRequest,
    ): AlResponse<BeneficiaryDetailsModel>

    fun deleteBeneficiary(
        sessionToken: String,
        accountUuid: String,
        beneficiaryUuid: String,
        clientCallback: DeleteBeneficiarySdkCallback
    )

    /**
     * Deletion has no typed payload: the result is AlResponse<Any>, so there is no beneficiary
     * model for callers to read afterwards.
     */
    suspend fun deleteBeneficiary(
        sessionToken: String,
        accountUuid: String,
        beneficiaryUuid: String,
    ): AlResponse<Any>

    /**
     * The preview needs only the session token and the request, with no wallet, whereas
     * createQuote below needs a walletUuid. It yields a QuotePreviewDetailsModel, a distinct type
     * from the QuoteDetailsModel that createQuote returns.
     */
    fun getQuotePreview(
        sessionToken: String,
        data: QuotePreviewRequest,
        clientCallback: GetQuotePreviewSdkCallback
    )

    suspend fun getQuotePreview(
        sessionToken: String,
        data: QuotePreviewRequest,
    ): AlResponse<QuotePreviewDetailsModel>

    /**
     * Quote and remittance creation are keyed by walletUuid rather than the accountUuid that the
     * beneficiary calls use.
     */
    fun createQuote(
        sessionToken: String,
        walletUuid: String,
        data: QuoteRequest,
        clientCallback: CreateQuoteSdkCallback
    )

    suspend fun createQuote(
        sessionToken: String,
        walletUuid: String,
        data: QuoteRequest,
    ): AlResponse<QuoteDetailsModel>

    fun createRemittance(
        sessionToken: String,
        walletUuid: String,
        data: RemittanceRequest,
        clientCallback: CreateRemittanceSdkCallback
    )

    suspend fun createRemittance(
        sessionToken: String,
        walletUuid: String,
        data: RemittanceRequest,
    ): AlResponse<RemittanceModel>

    /**
     * Cities are looked up by country, with optional state and city text filters that default to
     * null. clientCallback must be named whenever either filter is left out.
     */
    fun listCashPickupCities(
        sessionToken: String,
        country: CountryModel,
        state: String? = null,
        city: String? = null,
        clientCallback: ListCashPickupCitiesSdkCallback
    )

    suspend fun listCashPickupCities(
        sessionToken: String,
        country: CountryModel,
        state: String? = null,
        city: String? = null,
    ): AlResponse<List<CashPickupCityModel>>

    /**
     * Locations are listed per cityUuid with an optional network filter, and getCashPickupLocation
     * below fetches one location by its own identifier.
     */
    fun listCashPickupLocations(
        sessionToken: String,
        cityUuid: String,
        network: String? = null,
        clientCallback: ListCashPickupLocationsSdkCallback
    )

    suspend fun listCashPickupLocations(
        sessionToken: String,
        cityUuid: String,
        network: String? = null,
    ): AlResponse<List<CashPickupLocationModel>>

    fun getCashPickupLocation(
        sessionToken: String,
        cashPickupLocationUuid: String,
        clientCallback: GetCashPickupLocationSdkCallback
    )

    suspend fun getCashPickupLocation(
        sessionToken: String,
        cashPickupLocationUuid: String,
    ): AlResponse<CashPickupLocationModel>

    fun listSupportedCurrencies(
        sessionToken: String,
        clientCallback: ListSupportedCurrenciesSdkCallback
    )

    /**
     * This takes nothing but the session token and returns a single SupportedCurrenciesModel
     * rather than a list, unlike the other list calls.
     */
    suspend fun listSupportedCurrencies(
        sessionToken: String,
    ): AlResponse<SupportedCurrenciesModel>

    /**
     * Banks are listed per CountryModel as BankDetailsModel items, the same type that
     * getBankDetails returns for a single bankUuid.
     */
    fun listSupportedBanks(
        sessionToken: String,
        country: CountryModel,
        clientCallback: ListSupportedBanksSdkCallback
    )

    suspend fun listSupportedBanks(
        sessionToken: String,
        country: CountryModel,
    ): AlResponse<List<BankDetailsModel>>

    fun getBankDetails(
        sessionToken: String,
        bankUuid: String,
        clientCallback: GetBankDetailsSdkCallback
    )

    suspend fun getBankDetails(
        sessionToken: String,
        bankUuid: String,
    ): AlResponse<BankDetailsModel>

    /**
     * Payout methods are created and listed under a beneficiaryUuid, but get, update and delete
     * take only payoutMethodUuid. A caller must therefore keep that identifier to reach the payout
     * method later.
     */
    fun createPayoutMethod(
        sessionToken: String,
        beneficiaryUuid: String,
        data: PayoutMethodRequest,
        clientCallback: CreatePayoutMethodSdkCallback
    )

    suspend fun createPayoutMethod(
        sessionToken: String,
        beneficiaryUuid: String,
        data: PayoutMethodRequest,
    ): AlResponse<PayoutMethodModel>

    /**
     * limit and offset behave as in listBeneficiaries: both are nullable and default to null, and
     * clientCallback must be named if either is omitted.
     */
    fun listPayoutMethods(
        sessionToken: String,
        beneficiaryUuid: String,
        limit: Int? = null,
        offset: Int? = null,
        clientCallback: ListPayoutMethodsSdkCallback
    )

    suspend fun listPayoutMethods(
        sessionToken: String,
        beneficiaryUuid: String,
        limit: Int? = null,
        offset: Int? = null,
    ): AlResponse<List<PayoutMethodModel>>

    fun getPayoutMethod(
        sessionToken: String,
        payoutMethodUuid: String,
        clientCallback: GetPayoutMethodSdkCallback
    )

    suspend fun getPayoutMethod(
        sessionToken: String,
        payoutMethodUuid: String,
    ): AlResponse<PayoutMethodModel>

    /**
     * The update takes a PayoutMethodUpdateRequest, separate from the PayoutMethodRequest used on
     * creation, and returns the same PayoutMethodModel as create and get.
     */
    fun updatePayoutMethod(
        sessionToken: String,
        payoutMethodUuid: String,
        data: PayoutMethodUpdateRequest,
        clientCallback: UpdatePayoutMethodSdkCallback
    )

    suspend fun updatePayoutMethod(
        sessionToken: String,
        payoutMethodUuid: String,
        data: PayoutMethodUpdateRequest,
    ): AlResponse<PayoutMethodModel>

    fun deletePayoutMethod(
        sessionToken: String,
        payoutMethodUuid: String,
        clientCallback: DeletePayoutMethodSdkCallback
    )

    /**
     * Like deleteBeneficiary, this yields AlResponse<Any>, so no payout method model comes back
     * after deletion.
     */
    suspend fun deletePayoutMethod(
        sessionToken: String,
        payoutMethodUuid: String,
    ): AlResponse<Any>
}
