/*
 * Exposes the account, address and dossier operations as suspend extensions on Repositories. Each
 * one builds a single helper from the receiver and its own arguments, invokes it at once and
 * returns the typed AlResponse, so nothing is kept between calls. Create, update and replace of a
 * dossier all pack their fields into a DossierModel. Update and replace share DossierUploadRequest
 * and differ only in the Boolean they pass and in which model fields they leave null.
 */
package com.gallator.android.accounts2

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
import com.gallator.android.accounts.sdk.model.common.DossierModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils

/*
 * The Repositories operations that AccountsServiceImpl calls: each runs its request/decode helper
 * inside safeCallAlResponse, so a thrown error (an unreadable body) also comes back as
 * AlResponse.Error.
 */

internal suspend fun Repositories.listAccounts(
    sessionToken: String,
    parentAccountUuid: String?,
    limit: Int?,
    offset: Int?,
    startDate: String?,
    endDate: String?,
    type: AccountTypeModel?,
    status: AccountStatusModel?,
    stage: AccountStageModel?,
    emailAddress: String?,
    phoneNumber: String?,
    externalId: String?
): AlResponse<List<AccountDetailsModel>> = Utils.safeCallAlResponse {
    // All thirteen arguments go by position, so their order must match FetchAccountsLambda's
    // constructor. Swapping two neighbours of the same type, such as startDate and endDate or
    // emailAddress and phoneNumber, would still compile.
    FetchAccountsLambda(
        this, sessionToken, parentAccountUuid, limit, offset, startDate, endDate,
        type, status, stage, emailAddress, phoneNumber, externalId
    )()
}

/**
 * Builds the same decoder from the same three values as FetchAccountTask.execute, and both wrap it
 * in safeCallAlResponse.
 */
internal suspend fun Repositories.getAccount(sessionToken: String, accountUuid: String): AlResponse<AccountDetailsModel> =
    Utils.safeCallAlResponse { AccountResponseDecoder(this, sessionToken, accountUuid)() }

/**
 * Here the request comes before the receiver, while the address create call below takes the
 * receiver first. The positional order therefore differs per helper and has to be checked against
 * each constructor.
 */
internal suspend fun Repositories.updateAccount(
    sessionToken: String,
    accountUuid: String,
    request: AccountUpdateRequest
): AlResponse<AccountDetailsModel> =
    Utils.safeCallAlResponse { UpdateAccountLambda(request, this, sessionToken, accountUuid)() }

internal suspend fun Repositories.createAddress(
    sessionToken: String,
    accountUuid: String,
    request: AddressRequest
): AlResponse<AddressDetailsModel> =
    Utils.safeCallAlResponse { CreateAddressLambda(this, request, sessionToken, accountUuid)() }

internal suspend fun Repositories.listAddresses(sessionToken: String, accountUuid: String): AlResponse<List<AddressDetailsModel>> =
    Utils.safeCallAlResponse { FetchAddressesLambda(this, sessionToken, accountUuid)() }

/**
 * addressUuid is passed last, after accountUuid. Both are Strings, so mixing them up would only
 * show at run time.
 */
internal suspend fun Repositories.updateAddress(
    sessionToken: String,
    accountUuid: String,
    addressUuid: String,
    request: AddressUpdateRequest
): AlResponse<AddressDetailsModel> =
    Utils.safeCallAlResponse { UpdateAddressLambda(request, this, sessionToken, accountUuid, addressUuid)() }

/**
 * The result type is AlResponse<Any>, so a success carries no address, and callers can only test
 * whether it is a Success.
 */
internal suspend fun Repositories.deleteAddress(sessionToken: String, accountUuid: String, addressUuid: String): AlResponse<Any> =
    Utils.safeCallAlResponse { EmptyResponseLambda(this, sessionToken, accountUuid, addressUuid)() }

internal suspend fun Repositories.createDossier(
    sessionToken: String,
    externalId: String,
    accountUuid: String,
    isPrimary: Boolean,
    realTimeVerification: Boolean,
    country: CountryModel?,
    filesToSend: List<DocumentCaptureDetailsModel>
): AlResponse<DossierDetailsModel> = Utils.safeCallAlResponse {
    // Only createDossier supplies isPrimary, so the primary flag can be chosen only when the
    // dossier is made. externalId is required here but optional in updateDossier.
    CreateDossierLambda(
        DossierModel(externalId, isPrimary, realTimeVerification, country, filesToSend), this, sessionToken, accountUuid
    )()
}

internal suspend fun Repositories.updateDossier(
    sessionToken: String,
    externalId: String?,
    accountUuid: String,
    dossierUuid: String,
    realTimeVerification: Boolean,
    country: CountryModel?,
    filesToSend: List<DocumentCaptureDetailsModel>?
): AlResponse<DossierDetailsModel> = Utils.safeCallAlResponse {
    // isPrimary is null here, and externalId and filesToSend may also be null. The false flag is
    // what separates this call from replaceDossier, which reuses DossierUploadRequest with true.
    DossierUploadRequest(
        DossierModel(externalId, null, realTimeVerification, country, filesToSend), false, this, sessionToken, accountUuid, dossierUuid
    )()
}

internal suspend fun Repositories.replaceDossier(
    sessionToken: String,
    accountUuid: String,
    dossierUuid: String,
    realTimeVerification: Boolean,
    country: CountryModel?,
    filesToSend: List<DocumentCaptureDetailsModel>
): AlResponse<DossierDetailsModel> = Utils.safeCallAlResponse {
    // Both externalId and isPrimary are left null, while filesToSend is required, unlike in
    // updateDossier.
    DossierUploadRequest(
        DossierModel(null, null, realTimeVerification, country, filesToSend), true, this, sessionToken, accountUuid, dossierUuid
    )()
}

internal suspend fun Repositories.listDossiers(sessionToken: String, accountUuid: String): AlResponse<List<DossierDetailsModel>> =
    Utils.safeCallAlResponse { FetchDossiersLambda(this, sessionToken, accountUuid)() }

internal suspend fun Repositories.getDossier(sessionToken: String, accountUuid: String, dossierUuid: String): AlResponse<DossierDetailsModel> =
    Utils.safeCallAlResponse { FetchDossierDetailsLambda(this, sessionToken, accountUuid, dossierUuid)() }

/**
 * Uses ResourceToEmptyResponse, while deleteAddress uses EmptyResponseLambda; both return
 * AlResponse<Any>.
 */
internal suspend fun Repositories.deleteDossier(sessionToken: String, accountUuid: String, dossierUuid: String): AlResponse<Any> =
    Utils.safeCallAlResponse { ResourceToEmptyResponse(this, sessionToken, accountUuid, dossierUuid)() }
