package com.gallator.android.accounts.sdk.service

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
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse

/**
 * Allows clients to manage client(person) & corporate entities and perform necessary verification operations.
 * A client is someone who would like to initiate money transfers using our platform.
 */
@IncludeSource
interface AccountsService {
    /**
     * Allows to list all accounts associated with a business account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param parentAccountUuid The parent account which must be transferring money & has active verifications.
     * @param limit The maximum number of results to retrieve. Useful for pagination.
     * @param offset The number of results to skip over. Useful for pagination.
     * @param startDate The start timestamp of accounts to retrieve: Must be in UTC ISO 8601 format.
     * @param endDate Retrieve all accounts created before this date: Must be in UTC ISO 8601 format.
     * @param type Filter based on account type. If not specified, returns all accounts of any type.
     * @param status Filter based on account status. If not specified, returns all accounts in any status.
     * @param stage Filter based on account stage. If not specified, returns all accounts in any stage.
     * @param emailAddress Filter based on email address supplied when account was created: 0-64 characters search string. Accepts RegEx characters, however, special characters (such as '+' and '%') must be encoded.
     * @param phoneNumber Filter based on phone number supplied when account was created: 0-64 characters search string. Accepts RegEx characters, however, special characters (such as '+' and '%') must be encoded.
     * @param externalId Filter based on external ID supplied when account was created: 0-64 characters search string. Accepts RegEx characters.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun listAccounts(
        sessionToken: String,
        parentAccountUuid: String? = null,
        limit: Int? = null,
        offset: Int? = null,
        startDate: String? = null,
        endDate: String? = null,
        type: AccountTypeModel? = null,
        status: AccountStatusModel? = null,
        stage: AccountStageModel? = null,
        emailAddress: String? = null,
        phoneNumber: String? = null,
        externalId: String? = null,
        clientCallback: ListAccountsSdkCallback
    )

    /**
     * Allows to list all accounts associated with a business account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param parentAccountUuid The parent account which must be transferring money & has active verifications.
     * @param limit The maximum number of results to retrieve. Useful for pagination.
     * @param offset The number of results to skip over. Useful for pagination.
     * @param startDate The start timestamp of accounts to retrieve: Must be in UTC ISO 8601 format.
     * @param endDate Retrieve all accounts created before this date: Must be in UTC ISO 8601 format.
     * @param type Filter based on account type. If not specified, returns all accounts of any type.
     * @param status Filter based on account status. If not specified, returns all accounts in any status.
     * @param stage Filter based on account stage. If not specified, returns all accounts in any stage.
     * @param emailAddress Filter based on email address supplied when account was created: 0-64 characters search string. Accepts RegEx characters, however, special characters (such as '+' and '%') must be encoded.
     * @param phoneNumber Filter based on phone number supplied when account was created: 0-64 characters search string. Accepts RegEx characters, however, special characters (such as '+' and '%') must be encoded.
     * @param externalId Filter based on external ID supplied when account was created: 0-64 characters search string. Accepts RegEx characters.
     * A response containing a list of created accounts.
     */
    suspend fun listAccounts(
        sessionToken: String,
        parentAccountUuid: String? = null,
        limit: Int? = null,
        offset: Int? = null,
        startDate: String? = null,
        endDate: String? = null,
        type: AccountTypeModel? = null,
        status: AccountStatusModel? = null,
        stage: AccountStageModel? = null,
        emailAddress: String? = null,
        phoneNumber: String? = null,
        externalId: String? = null,
    ): AlResponse<List<AccountDetailsModel>>

    /**
     * Allows a client to retrieve details of an account using the UUID of the account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving the account details.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun getAccount(
        sessionToken: String,
        accountUuid: String,
        clientCallback: GetAccountSdkCallback
    )

    /**
     * Allows a client to retrieve details of an account using the UUID of the account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving the account details.
     *
     * A response containing the details of the specified account.
     */
    suspend fun getAccount(
        sessionToken: String,
        accountUuid: String,
    ): AlResponse<AccountDetailsModel>

    /**
     * Allows a client to update the details of an existing account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when updating the account details.
     * @param data Object containing the details of the account update.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun updateAccount(
        sessionToken: String,
        accountUuid: String,
        data: AccountUpdateRequest,
        clientCallback: UpdateAccountSdkCallback
    )

    /**
     * Allows a client to update the details of an existing account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when updating the account details.
     * @param data Object containing the details of the account update.
     *
     * A response containing the details of the account after the account is updated.
     */
    suspend fun updateAccount(
        sessionToken: String,
        accountUuid: String,
        data: AccountUpdateRequest
    ): AlResponse<AccountDetailsModel>

    /**
     * Allows a client to create an address that is subsequently attached to an account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when creating the address details.
     * @param data Object containing the specific address information for the account.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun createAddress(
        sessionToken: String,
        accountUuid: String,
        data: AddressRequest,
        clientCallback: CreateAddressSdkCallback
    )

    /**
     * Allows a client to create an address that is subsequently attached to an account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when creating the address details.
     * @param data Object containing the specific address information for the account.
     *
     * A response containing the details of the address attached to the account.
     */
    suspend fun createAddress(
        sessionToken: String,
        accountUuid: String,
        data: AddressRequest
    ): AlResponse<AddressDetailsModel>

    /**
     * Allows a client to list all addresses attached to an account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving the list of addresses.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun listAddresses(
        sessionToken: String,
        accountUuid: String,
        clientCallback: ListAddressesSdkCallback
    )

    /**
     * Allows a client to list all addresses attached to an account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving the list of addresses.
     *
     * A response containing details of all the addresses attached to the account.
     */
    suspend fun listAddresses(
        sessionToken: String,
        accountUuid: String,
    ): AlResponse<List<AddressDetailsModel>>

    /**
     * Allows a client to update the details of an existing adddress of an account using the UUID of the address.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving the list of addresses.
     * @param addressUuid The address UUID used when updating address details.
     * @param data Object containing the address information for the account.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun updateAddress(
        sessionToken: String,
        accountUuid: String,
        addressUuid: String,
        data: AddressUpdateRequest,
        clientCallback: UpdateAddressSdkCallback
    )

    /**
     * Allows a client to update the details of an existing adddress of an account using the UUID of the address.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving the list of addresses.
     * @param addressUuid The address UUID used when updating address details.
     * @param data Object containing the address information for the account.
     *
     * A response containing the details of the newly updated address.
     */
    suspend fun updateAddress(
        sessionToken: String,
        accountUuid: String,
        addressUuid: String,
        data: AddressUpdateRequest,
    ): AlResponse<AddressDetailsModel>

    /**
     * Allows a client to delete an existing adddress of an account using the UUID of the address.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving the list of addresses.
     * @param addressUuid The address UUID used to delete a particular address.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun deleteAddress(
        sessionToken: String,
        accountUuid: String,
        addressUuid: String,
        clientCallback: DeleteAddressSdkCallback
    )

    /**
     * Allows a client to delete an existing adddress of an account using the UUID of the address.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving the list of addresses.
     * @param addressUuid The address UUID used to delete a particular address.
     *
     * A response containing the details post-deletion of the address attached to the account.
     */
    suspend fun deleteAddress(
        sessionToken: String,
        accountUuid: String,
        addressUuid: String,
    ): AlResponse<Any>

    /**
     * Upload a dossier for identity verification of a partner business account.
     * Allows a client to upload supporting documents for an account.
     * At least one (1) official photo identity document (ID or passport) is required.
     * If no address is provided for an account, a proof of address document is also required.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param externalId If transferring money to a corporate account, this is the ID that you use for the company's identity, otherwise for a client (person) it is the ID you use for their identity.
     * @param accountUuid The ID for a verification service account. This is your own ID for the account. It must be unique.
     * @param primary Indicates if the account is to be used for verification purposes.
     * @param realTimeVerification Indicates to execute synchronous verification of a set of documents.
     * @param countryOfIssuance If official photo identity is a passport, provide the ISO Alpha-2 or ISO Alpha-3 country code for which passport was issued.
     * @param filesToSend Object containing the file & category information of each document.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun createDossier(
        sessionToken: String,
        externalId: String,
        accountUuid: String,
        primary: Boolean,
        realTimeVerification: Boolean = false,
        countryOfIssuance: CountryModel? = null,
        filesToSend: List<DocumentCaptureDetailsModel>,
        clientCallback: DossierUploadSdkCallback,
    )

    /**
     * Upload a dossier for identity verification of a partner business account.
     * Allows a client to upload supporting documents for an account.
     * At least one (1) official photo identity document (ID or passport) is required.
     * If no address is provided for an account, a proof of address document is also required.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param externalId If transferring money to a corporate account, this is the ID that you use for the company's identity, otherwise for a client (person) it is the ID you use for their identity.
     * @param accountUuid The ID for a verification service account. This is your own ID for the account. It must be unique.
     * @param primary Indicates if the account is to be used for verification purposes.
     * @param realTimeVerification Indicates to execute synchronous verification of a set of documents.
     * @param countryOfIssuance If official photo identity is a passport, provide the ISO Alpha-2 or ISO Alpha-3 country code for which passport was issued.
     * @param filesToSend Object containing the file & category information of each document.
     *
     * A response containing the details of a dossier uploaded for an account.
     */
    suspend fun createDossier(
        sessionToken: String,
        externalId: String,
        accountUuid: String,
        primary: Boolean,
        realTimeVerification: Boolean = false,
        countryOfIssuance: CountryModel? = null,
        filesToSend: List<DocumentCaptureDetailsModel>,
    ): AlResponse<DossierDetailsModel>

    /**
     * Allows a client to update a dossier for identity verification of a business account.
     * Supporting documents for an account can be uploaded through this call.
     * At least one (1) official photo identity document (ID or passport) is required.
     * If no address is provided for an account, a proof of address document is also required.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param externalId If transferring money to a corporate account, this is the ID that you use for the company's identity, otherwise for a client (person) it is the ID you use for their identity.
     * @param accountUuid The ID for a verification service account. This is your own ID for the account. It must be unique.
     * @param dossierUuid The dossier UUID used to update a dossier.
     * @param realTimeVerification Indicates to execute synchronous verification of a set of documents.
     * @param countryOfIssuance If official photo identity is a passport, provide the ISO Alpha-2 or ISO Alpha-3 country code for which passport was issued.
     * @param filesToSend Object containing the file & category information of each document.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun updateDossier(
        sessionToken: String,
        externalId: String? = null,
        accountUuid: String,
        dossierUuid: String,
        realTimeVerification: Boolean = false,
        countryOfIssuance: CountryModel? = null,
        filesToSend: List<DocumentCaptureDetailsModel>? = null,
        clientCallback: DossierUploadSdkCallback,
    )

    /**
     * Allows a client to update a dossier for identity verification of a business account.
     * Supporting documents for an account can be uploaded through this call.
     * At least one (1) official photo identity document (ID or passport) is required.
     * If no address is provided for an account, a proof of address document is also required.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param externalId If transferring money to a corporate account, this is the ID that you use for the company's identity, otherwise for a client (person) it is the ID you use for their identity.
     * @param accountUuid The ID for a verification service account. This is your own ID for the account. It must be unique.
     * @param dossierUuid The dossier UUID used to update a dossier.
     * @param realTimeVerification Indicates to execute synchronous verification of a set of documents.
     * @param countryOfIssuance If official photo identity is a passport, provide the ISO Alpha-2 or ISO Alpha-3 country code for which passport was issued.
     * @param filesToSend Object containing the file & category information of each document.
     *
     * A response containing the details of a dossier updated for an account.
     */
    suspend fun updateDossier(
        sessionToken: String,
        externalId: String? = null,
        accountUuid: String,
        dossierUuid: String,
        realTimeVerification: Boolean = false,
        countryOfIssuance: CountryModel? = null,
        filesToSend: List<DocumentCaptureDetailsModel>? = null,
    ): AlResponse<DossierDetailsModel>

    /**
     * Allows a client to replace a dossier for identity verification of an account.
     * This API call will completely replace the documents present in an existing dossier with new documents.
     * At least one (1) official photo identity document (ID or passport) is required.
     * If no address is provided for an account, a proof of address document is also required.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The ID for a verification service account. This is your own ID for the account. It must be unique.
     * @param dossierUuid The dossier UUID used to replace a dossier.
     * @param realTimeVerification Indicates to execute synchronous verification of a set of documents.
     * @param countryOfIssuance If official photo identity is a passport, provide the ISO Alpha-2 or ISO Alpha-3 country code for which passport was issued.
     * @param filesToSend Object containing the file & category information of each document.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun replaceDossier(
        sessionToken: String,
        accountUuid: String,
        dossierUuid: String,
        realTimeVerification: Boolean = false,
        countryOfIssuance: CountryModel? = null,
        filesToSend: List<DocumentCaptureDetailsModel>,
        clientCallback: DossierUploadSdkCallback,
    )

    /**
     * Allows a client to replace a dossier for identity verification of an account.
     * This API call will completely replace the documents present in an existing dossier with new documents.
     * At least one (1) official photo identity document (ID or passport) is required.
     * If no address is provided for an account, a proof of address document is also required.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The ID for a verification service account. This is your own ID for the account. It must be unique.
     * @param dossierUuid The dossier UUID used to replace a dossier.
     * @param realTimeVerification Indicates to execute synchronous verification of a set of documents.
     * @param countryOfIssuance If official photo identity is a passport, provide the ISO Alpha-2 or ISO Alpha-3 country code for which passport was issued.
     * @param filesToSend Object containing the file & category information of each document.
     *
     * A response containing the details of a dossier replaced for an account.
     */
    suspend fun replaceDossier(
        sessionToken: String,
        accountUuid: String,
        dossierUuid: String,
        realTimeVerification: Boolean = false,
        countryOfIssuance: CountryModel? = null,
        filesToSend: List<DocumentCaptureDetailsModel>,
    ): AlResponse<DossierDetailsModel>

    /**
     * Allows a client to list all dossiers attached to a partner account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving the list of dossiers.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun listDossiers(
        sessionToken: String,
        accountUuid: String,
        clientCallback: ListDossiersSdkCallback
    )

    /**
     * Allows a client to list all dossiers attached to a partner account.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving the list of dossiers.
     *
     * A response containing all the dossiers attached to the partner account.
     */
    suspend fun listDossiers(
        sessionToken: String,
        accountUuid: String,
    ): AlResponse<List<DossierDetailsModel>>

    /**
     * Allows the client to retrieve details of an existing dossier attached to an account using the UUID of the dossier.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving dossier.
     * @param dossierUuid The dossier UUID used when retrieving dossier.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun getDossier(
        sessionToken: String,
        accountUuid: String,
        dossierUuid: String,
        clientCallback: GetDossierSdkCallback
    )

    /**
     * Allows the client to retrieve details of an existing dossier attached to an account using the UUID of the dossier.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when retrieving dossier.
     * @param dossierUuid The dossier UUID used when retrieving dossier.
     *
     * A response containing the details of the dossier.
     */
    suspend fun getDossier(
        sessionToken: String,
        accountUuid: String,
        dossierUuid: String,
    ): AlResponse<DossierDetailsModel>

    /**
     * Allows a client to delete a dossier by removing it from an account using the UUID of the dossier.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when deleting dossier.
     * @param dossierUuid The dossier UUID used when deleting dossier.
     * @param clientCallback SDK client callback to handle the server response.
     */
    fun deleteDossier(
        sessionToken: String,
        accountUuid: String,
        dossierUuid: String,
        clientCallback: DeleteDossierSdkCallback
    )

    /**
     * Allows a client to delete a dossier by removing it from an account using the UUID of the dossier.
     *
     * @param sessionToken Token that can be used to make an API call.
     * @param accountUuid The account UUID used when deleting dossier.
     * @param dossierUuid The dossier UUID used when deleting dossier.
     *
     * A response containing the details of a dossier deleted for an account.
     */
    suspend fun deleteDossier(
        sessionToken: String,
        accountUuid: String,
        dossierUuid: String,
    ): AlResponse<Any>
}
