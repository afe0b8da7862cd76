/*
 * Implements RemitService with two entry points per operation: a callback form that launches work
 * on the class's own coroutine scope and returns at once, and a suspend form that runs on
 * Dispatchers.IO through withContext and returns an AlResponse. Neither form sends a request
 * itself. Each passes this instance and its arguments to a helper class or extension, which
 * reaches the shared apiClient and errorMapper fields. CreateQuoteResultHandler, for example,
 * reads errorMapper to turn failure metadata into the pair passed to a callback's onEvent. Both
 * fields are built once per service instance and shared by every call made on it.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.logging.AlvLogger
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
import com.gallator.android.remit.sdk.service.RemitService

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemitServiceImpl : RemitService {

    /**
     * Exposed as a plain JVM field with internal visibility and no getter, so package helpers that
     * receive this service use the same client instance. UpdatePayoutMethodRoutine, for example,
     * passes it to the lambda that performs the update.
     */
    @JvmField
    internal val apiClient = RemitServices()

    /**
     * Shared error translator. CreateQuoteResultHandler calls toErrorPair with an error's metadata
     * and passes the pair's first and second values to onEvent.
     */
    @JvmField
    internal val errorMapper = ErrorMetadataMapper(RemitPlaceholder())

    /**
     * Scope used by every callback-form call. SupervisorJob keeps one failed child from cancelling
     * the scope or its other children, and Dispatchers.IO runs launched blocks off the caller's
     * thread. The handler catches an exception that escapes a launched block and only logs it
     * through AlvLogger, so that failure reaches no client callback.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> AlvLogger.e(e) })

    /**
     * Callback form: returns as soon as the coroutine is launched, and the outcome arrives later
     * through clientCallback by way of the createBeneficiaryWithCallback extension.
     */
    override fun createBeneficiary(
        sessionToken: String,
        accountUuid: String,
        data: BeneficiaryRequest,
        clientCallback: CreateBeneficiarySdkCallback
    ) {
        scope.launch {
            // The label names the service as receiver, because inside launch a bare this is the
            // CoroutineScope. Every helper constructor below takes this@RemitServiceImpl for the
            // same reason, since a bare this would not be a RemitServiceImpl.
            this@RemitServiceImpl.createBeneficiaryWithCallback(sessionToken,accountUuid,data,clientCallback)
        }
    }

    /**
     * Suspend form: withContext moves the work to an IO thread and resumes the caller with the
     * helper's AlResponse. Unlike the callback form, an exception thrown by the helper propagates
     * to the caller instead of reaching the scope's logging handler.
     */
    override suspend fun createBeneficiary(
        sessionToken: String,
        accountUuid: String,
        request: BeneficiaryRequest
    ): AlResponse<BeneficiaryDetailsModel> = withContext(Dispatchers.IO) {
        this@RemitServiceImpl.createBeneficiaryRequest(sessionToken,accountUuid,request)
    }

    /**
     * Null filters are passed on as null. This layer adds no defaults and does no range checks;
     * for example, a negative limit is not rejected here.
     */
    override fun listBeneficiaries(
        sessionToken: String,
        accountUuid: String,
        limit: Int?,
        offset: Int?,
        beneficiaryType: BeneficiaryTypeModel?,
        beneficiaryStatus: BeneficiaryStatusModel?,
        beneficiaryLegalType: BeneficiaryLegalTypeModel?,
        withTransactionsOnly: Boolean?,
        clientCallback: ListBeneficiariesSdkCallback
    ) {
        scope.launch {
            // Arguments are positional, and limit and offset share a type, so swapping them would
            // still compile. The order must match the constructor exactly.
            FetchBeneficiariesCall(
                this@RemitServiceImpl,
                sessionToken,
                accountUuid,
                limit,
                offset,
                beneficiaryType,
                beneficiaryStatus,
                beneficiaryLegalType,
                withTransactionsOnly,
                clientCallback
            ).invoke()
        }
    }

    override suspend fun listBeneficiaries(
        sessionToken: String,
        accountUuid: String,
        limit: Int?,
        offset: Int?,
        beneficiaryType: BeneficiaryTypeModel?,
        beneficiaryStatus: BeneficiaryStatusModel?,
        beneficiaryLegalType: BeneficiaryLegalTypeModel?,
        withTransactionsOnly: Boolean?
    ): AlResponse<List<BeneficiaryDetailsModel>> = withContext(Dispatchers.IO) {
        // Built with ListBeneficiariesCall, a different class from the FetchBeneficiariesCall used
        // by the callback form, so a change to one does not reach the other. Its constructor takes
        // the same nine arguments in the same order.
        ListBeneficiariesCall(
            this@RemitServiceImpl,
            sessionToken,
            accountUuid,
            limit,
            offset,
            beneficiaryType,
            beneficiaryStatus,
            beneficiaryLegalType,
            withTransactionsOnly
        ).invoke()

    }

    override fun getBeneficiary(
        sessionToken: String,
        accountUuid: String,
        beneficiaryUuid: String,
        clientCallback: GetBeneficiarySdkCallback
    ) {
        scope.launch {
            // A single beneficiary is fetched by BeneficiaryFetchAndNotifyCoroutine, which is
            // given the callback. The suspend form uses BeneficiaryFetchCoroutine, which is not.
            BeneficiaryFetchAndNotifyCoroutine(
                this@RemitServiceImpl,
                sessionToken,
                accountUuid,
                beneficiaryUuid,
                clientCallback
            ).invoke()
        }
    }

    override suspend fun getBeneficiary(
        sessionToken: String,
        accountUuid: String,
        beneficiaryUuid: String
    ): AlResponse<BeneficiaryDetailsModel> = withContext(Dispatchers.IO) {
        BeneficiaryFetchCoroutine(
            this@RemitServiceImpl,
            sessionToken,
            accountUuid,
            beneficiaryUuid
        ).invoke()
    }

    override fun updateBeneficiary(
        sessionToken: String,
        accountUuid: String,
        beneficiaryUuid: String,
        data: BeneficiaryUpdateRequest,
        clientCallback: UpdateBeneficiarySdkCallback
    ) {
        scope.launch {
            // All five arguments reach updateBeneficiaryWithCallback unchanged, and this layer
            // validates none of them.
            this@RemitServiceImpl.updateBeneficiaryWithCallback(
                sessionToken,
                accountUuid,
                beneficiaryUuid, data, clientCallback
            )
        }
    }

    override suspend fun updateBeneficiary(
        sessionToken: String,
        accountUuid: String,
        beneficiaryUuid: String,
        request: BeneficiaryUpdateRequest
    ): AlResponse<BeneficiaryDetailsModel> = withContext(Dispatchers.IO) {
        // Uses the updateBeneficiaryRequest extension, a separate function from the callback
        // path's updateBeneficiaryWithCallback.
        this@RemitServiceImpl.updateBeneficiaryRequest(sessionToken, accountUuid, beneficiaryUuid, request)
    }

    override fun deleteBeneficiary(
        sessionToken: String, accountUuid: String, beneficiaryUuid: String, clientCallback: DeleteBeneficiarySdkCallback
    ) {
        scope.launch {
            // Both delete-beneficiary helpers are started with execute(), not invoke(). Only this
            // job is given the callback.
            DeleteBeneficiaryJob(
                this@RemitServiceImpl,
                sessionToken,
                accountUuid,
                beneficiaryUuid,
                clientCallback
            ).execute()
        }
    }

    /**
     * A successful delete has no declared model type, because the result is typed AlResponse<Any>.
     */
    override suspend fun deleteBeneficiary(
        sessionToken: String,
        accountUuid: String,
        beneficiaryUuid: String
    ): AlResponse<Any> = withContext(Dispatchers.IO) {
        DeleteBeneficiaryCall(
            this@RemitServiceImpl,
            sessionToken,
            accountUuid,
            beneficiaryUuid
        ).execute()
    }

    /**
     * A preview is keyed only by the session token and the request; unlike createQuote below, no
     * wallet UUID is passed.
     */
    override fun getQuotePreview(
        sessionToken: String,
        data: QuotePreviewRequest,
        clientCallback: GetQuotePreviewSdkCallback
    ) {
        scope.launch {
            QuotePreviewFetchJob(
                this@RemitServiceImpl,
                sessionToken,
                data, clientCallback
            ).invoke()
        }
    }

    override suspend fun getQuotePreview(
        sessionToken: String,
        request: QuotePreviewRequest
    ): AlResponse<QuotePreviewDetailsModel> = withContext(Dispatchers.IO) {
        // Each call constructs a new QuotePreviewCall and invokes it in the same expression.
        QuotePreviewCall(this@RemitServiceImpl, sessionToken, request).invoke()
    }

    override fun createQuote(
        sessionToken: String,
        walletUuid: String,
        data: QuoteRequest,
        clientCallback: CreateQuoteSdkCallback
    ) {
        scope.launch {
            // CreateQuoteJob takes the token, walletUuid, data and callback in that order.
            // sessionToken and walletUuid are both String, so swapping them would still compile.
            CreateQuoteJob(
                this@RemitServiceImpl,
                sessionToken,
                walletUuid,
                data, clientCallback
            ).execute()
        }
    }

    override suspend fun createQuote(
        sessionToken: String,
        walletUuid: String,
        request: QuoteRequest
    ): AlResponse<QuoteDetailsModel> = withContext(Dispatchers.IO) {
        // Suspend counterpart built on CreateQuoteCall, with the same argument order as the job
        // and started with execute().
        CreateQuoteCall(this@RemitServiceImpl, sessionToken, walletUuid, request).execute()
    }

    override fun createRemittance(
        sessionToken: String,
        walletUuid: String,
        data: RemittanceRequest,
        clientCallback: CreateRemittanceSdkCallback
    ) {
        scope.launch {
            // Mirrors createQuote: the same token, walletUuid and request order, and the same two
            // String identifiers that the compiler cannot tell apart.
            CreateRemittanceJob(
                this@RemitServiceImpl,
                sessionToken,
                walletUuid,
                data, clientCallback
            ).execute()
        }
    }

    override suspend fun createRemittance(
        sessionToken: String,
        walletUuid: String,
        request: RemittanceRequest
    ): AlResponse<RemittanceModel> = withContext(Dispatchers.IO) {
        // CreateRemittanceCall is a separate class from the CreateRemittanceJob used by the
        // callback form.
        CreateRemittanceCall(this@RemitServiceImpl, sessionToken, walletUuid, request).execute()
    }

    /**
     * state and city are optional and both String?, so their order matters; null is
     * passed through unchanged.
     */
    override fun listCashPickupCities(
        sessionToken: String,
        country: CountryModel,
        state: String?,
        city: String?,
        clientCallback: ListCashPickupCitiesSdkCallback
    ) {
        scope.launch {
            // This loader is started with load(), not invoke() or execute(). The suspend form uses
            // a separate class, CashPickupCitiesCaller, which is started with fetch().
            CashPickupCitiesLoader(
                this@RemitServiceImpl,
                sessionToken,
                country,
                state,
                city,
                clientCallback
            ).load()
        }
    }

    /**
     * country is non-null and required; only state and city may be null.
     */
    override suspend fun listCashPickupCities(
        sessionToken: String,
        country: CountryModel,
        state: String?,
        city: String?
    ): AlResponse<List<CashPickupCityModel>> = withContext(Dispatchers.IO) {
        CashPickupCitiesCaller(this@RemitServiceImpl, sessionToken, country, state, city).fetch()
    }

    /**
     * network may be null and is passed through unchanged.
     */
    override fun listCashPickupLocations(
        sessionToken: String,
        cityUuid: String,
        network: String?,
        clientCallback: ListCashPickupLocationsSdkCallback
    ) {
        scope.launch {
            // cityUuid and network go to the job in declaration order. network may be null, but
            // cityUuid may not.
            ListCashPickupLocationsJob(
                this@RemitServiceImpl,
                sessionToken,
                cityUuid,
                network, clientCallback
            ).execute()
        }
    }

    override suspend fun listCashPickupLocations(
        sessionToken: String,
        cityUuid: String,
        network: String?
    ): AlResponse<List<CashPickupLocationModel>> = withContext(Dispatchers.IO) {
        // CashPickupLocationsFetcher is the suspend path's own helper, distinct from the
        // ListCashPickupLocationsJob used for callbacks.
        CashPickupLocationsFetcher(this@RemitServiceImpl, sessionToken, cityUuid, network).execute()
    }

    override fun getCashPickupLocation(
        sessionToken: String,
        cashPickupLocationUuid: String,
        clientCallback: GetCashPickupLocationSdkCallback
    ) {
        scope.launch {
            // Looks up a single location by UUID. The callback form uses
            // CashPickupFetchAndNotifyCoroutine and the suspend form uses
            // CashPickupFetchCoroutine.
            CashPickupFetchAndNotifyCoroutine(
                this@RemitServiceImpl,
                sessionToken,
                cashPickupLocationUuid,
                clientCallback
            ).invoke()
        }
    }

    override suspend fun getCashPickupLocation(
        sessionToken: String,
        cashPickupLocationUuid: String
    ): AlResponse<CashPickupLocationModel> = withContext(Dispatchers.IO) {
        CashPickupFetchCoroutine(this@RemitServiceImpl, sessionToken, cashPickupLocationUuid).invoke()
    }

    override fun listSupportedCurrencies(
        sessionToken: String,
        clientCallback: ListSupportedCurrenciesSdkCallback
    ) {
        scope.launch {
            // The call takes no filters; only the session token and the callback reach
            // DeliverSupportedCurrencies.
            DeliverSupportedCurrencies(
                this@RemitServiceImpl,
                sessionToken,
                clientCallback
            ).invoke()
        }
    }

    /**
     * Returns a single SupportedCurrenciesModel rather than a list.
     */
    override suspend fun listSupportedCurrencies(sessionToken: String): AlResponse<SupportedCurrenciesModel> =
        withContext(Dispatchers.IO) {
            // SafeRemitCall is given only the token, unlike SafeRemitCallJob in getPayoutMethod,
            // which also takes a UUID.
            SafeRemitCall(this@RemitServiceImpl, sessionToken).invoke()
        }

    override fun listSupportedBanks(
        sessionToken: String,
        country: CountryModel,
        clientCallback: ListSupportedBanksSdkCallback
    ) {
        scope.launch {
            // Delegates to the loadSupportedBanks extension on the service, which receives the
            // callback.
            this@RemitServiceImpl.loadSupportedBanks(
                sessionToken,
                country,
                clientCallback
            )
        }
    }

    override suspend fun listSupportedBanks(
        sessionToken: String,
        country: CountryModel
    ): AlResponse<List<BankDetailsModel>> = withContext(Dispatchers.IO) {
        // safeFetchSupportedBanks is a separate extension from the callback path's
        // loadSupportedBanks; both take the token and the country.
        this@RemitServiceImpl.safeFetchSupportedBanks(sessionToken, country)
    }

    override fun getBankDetails(
        sessionToken: String,
        bankUuid: String,
        clientCallback: GetBankDetailsSdkCallback
    ) {
        scope.launch {
            // Bank details are fetched by UUID through BankDetailsFetchAndNotifyCoroutine, which
            // is given the callback. The suspend form uses BankDetailsFetchCoroutine.
            BankDetailsFetchAndNotifyCoroutine(
                this@RemitServiceImpl,
                sessionToken,
                bankUuid,
                clientCallback
            ).invoke()
        }
    }

    override suspend fun getBankDetails(sessionToken: String, bankUuid: String): AlResponse<BankDetailsModel> =
        withContext(Dispatchers.IO) {
            BankDetailsFetchCoroutine(this@RemitServiceImpl, sessionToken, bankUuid).invoke()
        }

    override fun createPayoutMethod(
        sessionToken: String,
        beneficiaryUuid: String,
        data: PayoutMethodRequest,
        clientCallback: CreatePayoutMethodSdkCallback
    ) {
        scope.launch {
            // beneficiaryUuid and data pass unchanged to createPayoutMethodWithCallback, which
            // also receives the callback.
            this@RemitServiceImpl.createPayoutMethodWithCallback(
                sessionToken,
                beneficiaryUuid,
                data,
                clientCallback
            )
        }
    }

    override suspend fun createPayoutMethod(
        sessionToken: String,
        beneficiaryUuid: String,
        request: PayoutMethodRequest
    ): AlResponse<PayoutMethodModel> = withContext(Dispatchers.IO) {
        // createPayoutMethodRequest is the suspend path's extension, separate from
        // createPayoutMethodWithCallback.
        this@RemitServiceImpl.createPayoutMethodRequest(sessionToken, beneficiaryUuid, request)
    }

    /**
     * limit and offset are both Int? and passed through unchecked. Null, zero or negative
     * values reach the helper as given, and swapping them still compiles.
     */
    override fun listPayoutMethods(
        sessionToken: String,
        beneficiaryUuid: String,
        limit: Int?,
        offset: Int?,
        clientCallback: ListPayoutMethodsSdkCallback
    ) {
        scope.launch {
            // ListPayoutMethodsJob takes limit before offset, matching the parameter order of this
            // method.
            ListPayoutMethodsJob(
                this@RemitServiceImpl,
                sessionToken,
                beneficiaryUuid,
                limit,
                offset,
                clientCallback
            ).execute()
        }
    }

    override suspend fun listPayoutMethods(
        sessionToken: String,
        beneficiaryUuid: String,
        limit: Int?,
        offset: Int?
    ): AlResponse<List<PayoutMethodModel>> = withContext(Dispatchers.IO) {
        // safeFetchPayoutMethods receives limit and offset in the order they are listed, with null
        // values kept as null.
        this@RemitServiceImpl.safeFetchPayoutMethods(sessionToken, beneficiaryUuid, limit, offset)
    }

    override fun getPayoutMethod(
        sessionToken: String,
        payoutMethodUuid: String,
        clientCallback: GetPayoutMethodSdkCallback
    ) {
        scope.launch {
            // PayoutMethodFetchJob receives the token, the payout method UUID and the callback, in
            // that order.
            PayoutMethodFetchJob(
                this@RemitServiceImpl,
                sessionToken,
                payoutMethodUuid, clientCallback
            ).invoke()
        }
    }

    override suspend fun getPayoutMethod(sessionToken: String, payoutMethodUuid: String): AlResponse<PayoutMethodModel> =
        withContext(Dispatchers.IO) {
            // SafeRemitCallJob takes the token and the payout method UUID. It is a different
            // helper from the SafeRemitCall used by listSupportedCurrencies.
            SafeRemitCallJob(this@RemitServiceImpl, sessionToken,payoutMethodUuid).invoke()
        }

    override fun updatePayoutMethod(
        sessionToken: String,
        payoutMethodUuid: String,
        data: PayoutMethodUpdateRequest,
        clientCallback: UpdatePayoutMethodSdkCallback
    ) {
        scope.launch {
            // Arguments reach updatePayoutMethodWithCallback unchanged, so request contents are
            // not inspected here.
            this@RemitServiceImpl.updatePayoutMethodWithCallback(
                sessionToken,
                payoutMethodUuid, data, clientCallback
            )
        }
    }

    override suspend fun updatePayoutMethod(
        sessionToken: String,
        payoutMethodUuid: String,
        request: PayoutMethodUpdateRequest
    ): AlResponse<PayoutMethodModel> = withContext(Dispatchers.IO) {
        // UpdatePayoutMethodRoutine wraps an UpdatePayoutMethodLambda call in
        // Utils.safeCallAlResponse and returns that result; withContext adds only the move to an
        // IO thread.
        UpdatePayoutMethodRoutine(this@RemitServiceImpl,sessionToken,payoutMethodUuid,request).invoke()
    }

    override fun deletePayoutMethod(
        sessionToken: String,
        payoutMethodUuid: String,
        clientCallback: DeletePayoutMethodSdkCallback
    ) {
        scope.launch {
            // DeletePayoutMethodJob is started with execute() and is given the callback.
            DeletePayoutMethodJob(this@RemitServiceImpl,sessionToken,payoutMethodUuid,clientCallback).execute()
        }
    }

    override suspend fun deletePayoutMethod(
        sessionToken: String,
        payoutMethodUuid: String
    ): AlResponse<Any> = withContext(Dispatchers.IO) {
        // The suspend delete helper here is started with invoke(), while DeleteBeneficiaryCall in
        // deleteBeneficiary uses execute().
        DeletePayoutMethodCall(this@RemitServiceImpl, sessionToken, payoutMethodUuid).invoke()
    }

}
