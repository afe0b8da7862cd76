/*
 * Serializes a dossier model to JSON and sends it to the store, either as a full replace or as an
 * update depending on the isReplace flag. The session token, account id and dossier id are fixed
 * when the object is built. The request runs as a suspend operator invoke, so callers call the
 * instance directly. A successful body is decoded into a DossierResponse, and only its dossier
 * part is returned.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.accounts.sdk.model.common.DossierModel
import com.gallator.android.accounts.sdk.model.core.DossierResponse
import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class DossierUploadRequest(
    private val model: DossierModel,
    private val isReplace: Boolean,
    private val repository: Repositories,
    private val sessionToken: String,
    private val accountUuid: String,
    private val dossierUuid: String
) {

    /**
     * A body that cannot be decoded is logged and thrown as DataDecodeError, not returned. Only
     * Resource.Error from the store becomes AlResponse.Error.
     */
    suspend operator fun invoke(): AlResponse<DossierDetailsModel> {
        // Encoding happens before the branch, so both store calls receive the same JSON string.
        val serialized = JsonConverter.JSON_BUILDER.encodeToString(model)
        return when (val response = if (isReplace) {
            repository.store.replaceDossier(
                sessionToken,
                accountUuid,
                dossierUuid,
                serialized
            )
        } else {
            repository.store.updateDossier(
                sessionToken,
                accountUuid,
                dossierUuid,
                serialized
            )
        }) {
            is Resource.Success -> {
                val dossierResponse = runCatching {
                    JsonConverter.JSON_BUILDER.decodeFromString<DossierResponse>(response.data)
                }.onFailure {
                    AlvLogger.e(it)
                }.getOrNull()
                // Any other fields of the decoded wrapper are dropped here.
                if (dossierResponse != null) AlResponse.Success(dossierResponse.dossier)
                else throw DataDecodeError()
            }
            is Resource.Error -> AlResponse.Error(response.exception.toMapper())
        }
    }
}
