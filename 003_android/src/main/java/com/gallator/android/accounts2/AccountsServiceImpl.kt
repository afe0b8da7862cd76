/*
 * Implements AccountsService by sending each account, address and dossier operation to one
 * Repositories instance, in two forms. The callback form launches a coroutine on the shared scope,
 * waits for the repository's AlResponse and reports it. Success data goes to a success method;
 * error metadata goes through mapper.buildErrorPair to onEvent, either inline or through a helper
 * that is given this service. The suspend form makes the same repository call under
 * withContext(Dispatchers.IO) and returns the AlResponse. Arguments are passed through as they
 * are; some are only renamed, such as accountType to type and data to request.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.CreateAddressSdkCallback
import com.gallator.android.accounts.sdk.callback.DeleteAddressSdkCallback
import com.gallator.android.accounts.sdk.callback.DeleteDossierSdkCallback
import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.callback.GetAccountSdkCallback
import com.gallator.android.accounts.sdk.callback.GetDossierSdkCallback
import com.gallator.android.accounts.sdk.callback.ListAccountsSdkCallback
import com.gallator.android.accounts.sdk.callback.ListAddressesSdkCallback
import com.gallator.android.accounts.sdk.callback.ListDossiersSdkCallback
import com.gallator.android.accounts.sdk.callback.UpdateAccountSdkCallback
import com.gallator.android.accounts.sdk.callback.UpdateAddressSdkCallback
import com.gallator.android.accounts.sdk.model.client.request.AccountUpdateRequest
import com.gallator.android.accounts.sdk.model.client.request.AddressRequest
import com.gallator.android.accounts.sdk.model.client.request.AddressUpdateRequest
import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.accounts.sdk.model.client.response.AddressDetailsModel
import com.gallator.android.accounts.sdk.model.client.response.DocumentCaptureDetailsModel
import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.accounts.sdk.model.common.AccountStageModel
import com.gallator.android.accounts.sdk.model.common.AccountStatusModel
import com.gallator.android.accounts.sdk.model.common.AccountTypeModel
import com.gallator.android.accounts.sdk.service.AccountsService
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each instance creates its own repository, mapper and coroutine scope at construction.
 */
internal class AccountsServiceImpl : AccountsService {

    /**
     * Every operation below, in both forms, calls this one Repositories instance, so callback and
     * suspend calls share any state it keeps.
     */
    internal val repository = Repositories()
    /**
     * Turns an error's metadata into the (event, metadata) pair passed to onEvent in the inline
     * error branches, and is built over a new Accounts instance.
     */
    internal val mapper = EventMapper(Accounts())
    /**
     * Callback work and error events run on an IO worker thread, not the main thread, so UI code
     * in a callback must switch threads itself. Nothing here cancels this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> AlvLogger.e(e) })

    /**
     * The Job from launch is not kept, so a started request cannot be cancelled and its callback can still fire
     * after the caller is gone.
     */
    override fun listAccounts(
            sessionToken: String,
            parentAccountUuid: String?,
            limit: Int?,
            offset: Int?,
            startDate: String?,
            endDate: String?,
            accountType: AccountTypeModel?,
            accountStatus: AccountStatusModel?,
            accountStage: AccountStageModel?,
            emailAddress: String?,
            phoneNumber: String?,
            externalId: String?,
            clientCallback: ListAccountsSdkCallback
    ) {

        // The coroutine takes the scope's IO dispatcher, SupervisorJob and handler. If the
        // repository call throws, the handler logs it and the callback is never called, while
        // other launched requests keep running.
        scope.launch {
            // accountType, accountStatus and accountStage are passed under the repository's names
            // type, status and stage, and absent filters go through as null.
            val response = repository.listAccounts(
                    sessionToken = sessionToken,
                    parentAccountUuid = parentAccountUuid,
                    limit = limit,
                    offset = offset,
                    startDate = startDate,
                    endDate = endDate,
                    type = accountType,
                    status = accountStatus,
                    stage = accountStage,
                    emailAddress = emailAddress,
                    phoneNumber = phoneNumber,
                    externalId = externalId
            )
            // On success the callback gets the data; on error the mapper builds the "error" event
            // from the metadata and onEvent receives it.
            accountsListCallbackCoroutine(response, clientCallback, this@AccountsServiceImpl)
        }

    }

    /**
     * The result, success or error, is returned as is rather than sent to a callback.
     */
    override suspend fun listAccounts(
            sessionToken: String,
            parentAccountUuid: String?,
            limit: Int?,
            offset: Int?,
            startDate: String?,
            endDate: String?,
            accountType: AccountTypeModel?,
            accountStatus: AccountStatusModel?,
            accountStage: AccountStageModel?,
            emailAddress: String?,
            phoneNumber: String?,
            externalId: String?
    ): AlResponse<List<AccountDetailsModel>> {

        // withContext suspends the caller, runs the call on an IO thread and resumes on the
        // caller's dispatcher. An exception from the repository is rethrown to the caller here,
        // not logged by the scope's handler.
        return withContext(Dispatchers.IO) {
            // The argument mapping matches the callback form, so both forms send the same request
            // for the same inputs.
            repository.listAccounts(
                    sessionToken = sessionToken,
                    parentAccountUuid = parentAccountUuid,
                    limit = limit,
                    offset = offset,
                    startDate = startDate,
                    endDate = endDate,
                    type = accountType,
                    status = accountStatus,
                    stage = accountStage,
                    emailAddress = emailAddress,
                    phoneNumber = phoneNumber,
                    externalId = externalId
            )
        }

    }

    /**
     * Same flow as listAccounts: launched on IO, success to onSuccess, errors to onEvent.
     */
    override fun getAccount(sessionToken: String, accountUuid: String, clientCallback: GetAccountSdkCallback) {

        scope.launch {
            val response = repository.getAccount(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
            )
            // Reporting is left to accountDetailsCallbackCoroutine, which gets this service
            // together with the response and the callback.
            accountDetailsCallbackCoroutine(response, clientCallback, this@AccountsServiceImpl)
        }
    }

    /**
     * The token and UUID reach the repository unchanged; this layer does no checks of its own.
     */
    override suspend fun getAccount(
            sessionToken: String,
            accountUuid: String
    ): AlResponse<AccountDetailsModel> {

        // No scope or Job is involved, so cancelling the caller's coroutine also cancels this
        // call.
        return withContext(Dispatchers.IO) {
            repository.getAccount(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
            )
        }

    }

    /**
     * Updates an account; the callback form passes the result to AccountUpdateResultHandler
     * instead of calling UpdateAccountSdkCallback directly.
     */
    override fun updateAccount(
            sessionToken: String,
            accountUuid: String,
            data: AccountUpdateRequest,
            clientCallback: UpdateAccountSdkCallback
    ) {

        scope.launch {
            // The public parameter data becomes the repository's request argument; the suspend
            // overload already names it request.
            val response = repository.updateAccount(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    request = data
            )
            // handle() runs inside the launched coroutine, so any callback it calls runs on the
            // same IO worker as the repository call.
            AccountUpdateResultHandler(response, clientCallback, this@AccountsServiceImpl).handle()
        }
    }

    /**
     * The request is handed to the repository unchanged.
     */
    override suspend fun updateAccount(
            sessionToken: String,
            accountUuid: String,
            request: AccountUpdateRequest
    ): AlResponse<AccountDetailsModel> {

        // The repository's AlResponse is returned untouched, so error metadata here has not gone
        // through mapper.
        return withContext(Dispatchers.IO) {
            repository.updateAccount(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    request = request
            )
        }

    }

    /**
     * Creates an address under accountUuid. On success the new address goes to onSuccess; the
     * suspend form types it as AddressDetailsModel.
     */
    override fun createAddress(
            sessionToken: String,
            accountUuid: String,
            data: AddressRequest,
            clientCallback: CreateAddressSdkCallback
    ) {

        scope.launch {
            val response = repository.createAddress(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    request = data
            )
            // This when covers both AlResponse cases and each branch calls one callback method. On
            // error, mapper.buildErrorPair yields an event name and metadata, which are
            // destructured into onEvent's two arguments.
            when (response) {
                is AlResponse.Success -> {
                    clientCallback.onSuccess(response.data)
                }
                is AlResponse.Error -> mapper.buildErrorPair(response.metadata)
                        .let { (event, metadata) -> clientCallback.onEvent(event, metadata) }
            }
        }

    }

    /**
     * Suspend form of createAddress; the new address comes back inside AlResponse.Success instead
     * of going to a callback.
     */
    override suspend fun createAddress(
            sessionToken: String,
            accountUuid: String,
            request: AddressRequest
    ): AlResponse<AddressDetailsModel> {

        // An exception from the repository propagates out of withContext to the caller, unlike the
        // callback form, where the scope's handler only logs it.
        return withContext(Dispatchers.IO) {
            repository.createAddress(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    request = request
            )
        }

    }

    /**
     * Addresses come back as a list, as in listAccounts and listDossiers.
     */
    override fun listAddresses(
            sessionToken: String,
            accountUuid: String,
            clientCallback: ListAddressesSdkCallback
    ) {

        scope.launch {
            val response = repository.listAddresses(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid
            )
            // Same dispatch as createAddress: the list goes to onSuccess, and error metadata goes
            // through mapper to onEvent.
            when (response) {
                is AlResponse.Success -> {
                    clientCallback.onSuccess(response.data)
                }
                is AlResponse.Error -> mapper.buildErrorPair(response.metadata)
                        .let { (event, metadata) -> clientCallback.onEvent(event, metadata) }
            }
        }
    }

    /**
     * Only accountUuid selects the addresses; unlike listAccounts, there are no paging or filter
     * parameters.
     */
    override suspend fun listAddresses(
            sessionToken: String,
            accountUuid: String
    ): AlResponse<List<AddressDetailsModel>> {

        return withContext(Dispatchers.IO) {
            repository.listAddresses(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid
            )
        }

    }

    /**
     * Updates one address, named by both accountUuid and addressUuid, which reach the repository
     * unchanged.
     */
    override fun updateAddress(
            sessionToken: String,
            accountUuid: String,
            addressUuid: String,
            data: AddressUpdateRequest,
            clientCallback: UpdateAddressSdkCallback
    ) {

        scope.launch {
            val response = repository.updateAddress(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    addressUuid = addressUuid,
                    request = data
            )
            // Reports the same way as createAddress: data to onSuccess, mapped error to onEvent.
            when (response) {
                is AlResponse.Success -> {
                    clientCallback.onSuccess(response.data)
                }
                is AlResponse.Error -> mapper.buildErrorPair(response.metadata)
                        .let { (event, metadata) -> clientCallback.onEvent(event, metadata) }
            }
        }
    }

    /**
     * Returns the updated address as AddressDetailsModel inside AlResponse.
     */
    override suspend fun updateAddress(
            sessionToken: String,
            accountUuid: String,
            addressUuid: String,
            request: AddressUpdateRequest
    ): AlResponse<AddressDetailsModel> {

        return withContext(Dispatchers.IO) {
            repository.updateAddress(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    addressUuid = addressUuid,
                    request = request
            )
        }

    }

    /**
     * Delete returns no payload; the callback form leaves reporting to
     * DeleteAddressResultCoroutine.
     */
    override fun deleteAddress(
            sessionToken: String,
            accountUuid: String,
            addressUuid: String,
            clientCallback: DeleteAddressSdkCallback
    ) {

        scope
                .launch {
                    val response = repository.deleteAddress(
                            sessionToken = sessionToken,
                            accountUuid = accountUuid,
                            addressUuid = addressUuid
                    )
                    // run() executes inside the launched coroutine, after the repository call has
                    // finished.
                    DeleteAddressResultCoroutine(response, clientCallback, this@AccountsServiceImpl).run()
                }
    }

    /**
     * The Success data is typed Any, so only the Success or Error case tells the caller anything.
     */
    override suspend fun deleteAddress(
            sessionToken: String,
            accountUuid: String,
            addressUuid: String
    ): AlResponse<Any> {

        return withContext(Dispatchers.IO) {
            repository.deleteAddress(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    addressUuid = addressUuid
            )
        }

    }

    /**
     * Create needs a non-null externalId and file list. country is sent as its constant name, or
     * left out when absent.
     */
    override fun createDossier(
            sessionToken: String,
            externalId: String,
            accountUuid: String,
            isPrimary: Boolean,
            realTimeVerification: Boolean,
            country: CountryModel?,
            filesToSend: List<DocumentCaptureDetailsModel>,
            clientCallback: DossierUploadSdkCallback
    ) {
        // All seven values go to repository.createDossier by name; a null country is passed as
        // null.
        scope.launch {
            val response = repository.createDossier(
                    sessionToken = sessionToken,
                    externalId = externalId,
                    accountUuid = accountUuid,
                    isPrimary = isPrimary,
                    realTimeVerification = realTimeVerification,
                    country = country,
                    filesToSend = filesToSend
            )
            // Create reports through DossierCreateResultCoroutine, while update and replace below
            // call onUpdateSuccess and onReplaceSuccess on the same DossierUploadSdkCallback type
            // directly.
            DossierCreateResultCoroutine(response, clientCallback, this@AccountsServiceImpl).run()
        }
    }

    /**
     * isPrimary and realTimeVerification are plain Booleans; realTimeVerification is left out of the body when false.
     */
    override suspend fun createDossier(
            sessionToken: String,
            externalId: String,
            accountUuid: String,
            isPrimary: Boolean,
            realTimeVerification: Boolean,
            country: CountryModel?,
            filesToSend: List<DocumentCaptureDetailsModel>
    ): AlResponse<DossierDetailsModel> {

        // The file list and flags are forwarded as given; any check on them is left to the
        // repository.
        return withContext(Dispatchers.IO) {
            repository.createDossier(
                    sessionToken = sessionToken,
                    externalId = externalId,
                    accountUuid = accountUuid,
                    isPrimary = isPrimary,
                    realTimeVerification = realTimeVerification,
                    country = country,
                    filesToSend = filesToSend
            )
        }

    }

    /**
     * Unlike create, update has nullable externalId and filesToSend and no isPrimary parameter.
     */
    override fun updateDossier(
            sessionToken: String,
            externalId: String?,
            accountUuid: String,
            dossierUuid: String,
            realTimeVerification: Boolean,
            country: CountryModel?,
            filesToSend: List<DocumentCaptureDetailsModel>?,
            clientCallback: DossierUploadSdkCallback
    ) {
        scope.launch {
            val response = repository.updateDossier(
                    sessionToken = sessionToken,
                    externalId = externalId,
                    accountUuid = accountUuid,
                    dossierUuid = dossierUuid,
                    realTimeVerification = realTimeVerification,
                    country = country,
                    filesToSend = filesToSend
            )
            // Update and replace report success through different methods, onUpdateSuccess and
            // onReplaceSuccess, so one DossierUploadSdkCallback can tell them apart; errors go
            // through mapper to onEvent.
            when (response) {
                is AlResponse.Success -> {
                    clientCallback.onUpdateSuccess(response.data)
                }
                is AlResponse.Error -> mapper.buildErrorPair(response.metadata)
                        .let { (event, metadata) -> clientCallback.onEvent(event, metadata) }
            }
        }
    }

    /**
     * A null externalId or filesToSend is forwarded as null.
     */
    override suspend fun updateDossier(
            sessionToken: String,
            externalId: String?,
            accountUuid: String,
            dossierUuid: String,
            realTimeVerification: Boolean,
            country: CountryModel?,
            filesToSend: List<DocumentCaptureDetailsModel>?
    ): AlResponse<DossierDetailsModel> {

        return withContext(Dispatchers.IO) {
            repository.updateDossier(
                    sessionToken = sessionToken,
                    externalId = externalId,
                    accountUuid = accountUuid,
                    dossierUuid = dossierUuid,
                    realTimeVerification = realTimeVerification,
                    country = country,
                    filesToSend = filesToSend
            )
        }

    }

    /**
     * Replace takes no externalId and needs a non-null file list.
     */
    override fun replaceDossier(
            sessionToken: String,
            accountUuid: String,
            dossierUuid: String,
            realTimeVerification: Boolean,
            country: CountryModel?,
            filesToSend: List<DocumentCaptureDetailsModel>,
            clientCallback: DossierUploadSdkCallback
    ) {

        scope.launch {
            val response = repository.replaceDossier(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    dossierUuid = dossierUuid,
                    realTimeVerification = realTimeVerification,
                    country = country,
                    filesToSend = filesToSend
            )
            // Success goes to onReplaceSuccess, and errors follow the same mapper path to onEvent
            // as the other inline branches.
            when (response) {
                is AlResponse.Success -> {
                    clientCallback.onReplaceSuccess(response.data)
                }
                is AlResponse.Error -> mapper.buildErrorPair(response.metadata)
                        .let { (event, metadata) -> clientCallback.onEvent(event, metadata) }
            }
        }
    }

    /**
     * Returns the replaced dossier as DossierDetailsModel, the same type that create and update
     * return.
     */
    override suspend fun replaceDossier(
            sessionToken: String,
            accountUuid: String,
            dossierUuid: String,
            realTimeVerification: Boolean,
            country: CountryModel?,
            filesToSend: List<DocumentCaptureDetailsModel>
    ): AlResponse<DossierDetailsModel> {

        return withContext(Dispatchers.IO) {
            repository.replaceDossier(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    dossierUuid = dossierUuid,
                    realTimeVerification = realTimeVerification,
                    country = country,
                    filesToSend = filesToSend
            )
        }

    }

    /**
     * Dossiers also come back as a list.
     */
    override fun listDossiers(
            sessionToken: String,
            accountUuid: String,
            clientCallback: ListDossiersSdkCallback
    ) {

        scope.launch {
            val response = repository.listDossiers(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid
            )
            // Matches listAddresses: the list goes to onSuccess, and error metadata goes through
            // mapper to onEvent.
            when (response) {
                is AlResponse.Success -> {
                    clientCallback.onSuccess(response.data)
                }
                is AlResponse.Error -> mapper.buildErrorPair(response.metadata)
                        .let { (event, metadata) -> clientCallback.onEvent(event, metadata) }
            }
        }
    }

    override suspend fun listDossiers(
            sessionToken: String,
            accountUuid: String
    ): AlResponse<List<DossierDetailsModel>> {

        // The account's dossiers come back in AlResponse unchanged from the repository.
        return withContext(Dispatchers.IO) {
            repository.listDossiers(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid
            )
        }

    }

    /**
     * Fetches one dossier, named by accountUuid and dossierUuid.
     */
    override fun getDossier(
            sessionToken: String,
            accountUuid: String,
            dossierUuid: String,
            clientCallback: GetDossierSdkCallback
    ) {

        scope.launch {
            val response = repository.getDossier(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    dossierUuid = dossierUuid
            )
            // Reporting goes through dossierDetailsCallbackCoroutine, which gets this service
            // along with the response and the callback.
            dossierDetailsCallbackCoroutine(response, clientCallback, this@AccountsServiceImpl)
        }
    }

    override suspend fun getDossier(
            sessionToken: String,
            accountUuid: String,
            dossierUuid: String
    ): AlResponse<DossierDetailsModel> {

        return withContext(Dispatchers.IO) {
            repository.getDossier(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    dossierUuid = dossierUuid
            )
        }

    }

    /**
     * Deletes one dossier; the callback form reports through DeleteDossierResultHandler.
     */
    override fun deleteDossier(
            sessionToken: String,
            accountUuid: String,
            dossierUuid: String,
            clientCallback: DeleteDossierSdkCallback
    ) {

        scope.launch {
            val response = repository.deleteDossier(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    dossierUuid = dossierUuid
            )
            // The handler is built and invoked as a function in one expression, so it exists only
            // for this one result.
            DeleteDossierResultHandler(response, clientCallback, this@AccountsServiceImpl)()
        }
    }

    /**
     * As with deleteAddress, the Success data is typed Any.
     */
    override suspend fun deleteDossier(
            sessionToken: String,
            accountUuid: String,
            dossierUuid: String
    ): AlResponse<Any> {

        return withContext(Dispatchers.IO) {
            repository.deleteDossier(
                    sessionToken = sessionToken,
                    accountUuid = accountUuid,
                    dossierUuid = dossierUuid
            )
        }

    }
}
