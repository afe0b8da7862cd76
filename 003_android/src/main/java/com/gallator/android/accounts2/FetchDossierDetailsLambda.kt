/*
 * Loads a single dossier of an account. It calls getDossier on the repository store with the
 * session token, account UUID and dossier UUID, then decodes a successful JSON body as
 * DossierResponse and returns its dossier field. A network error is mapped through toMapper into
 * AlResponse.Error.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.accounts.sdk.model.core.DossierResponse
import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter

internal class FetchDossierDetailsLambda(
    private val repository: Repositories,
    private val sessionToken: String,
    private val accountUuid: String,
    private val dossierUuid: String
) {
    suspend operator fun invoke(): AlResponse<DossierDetailsModel> {
        return when (val response = repository.store.getDossier(
            sessionToken,
            accountUuid,
            dossierUuid
        )) {
            is Resource.Success -> {
                // Decode exceptions are logged and turned into null rather than propagated
                // directly.
                val dossierResponse =
                    JsonConverter.JSON_BUILDER.runCatching {
                        decodeFromString(
                            DossierResponse.serializer(),
                            response.data
                        )
                    }.onFailure { AlvLogger.e(it) }.getOrNull()
                if (dossierResponse != null) {
                    AlResponse.Success(dossierResponse.dossier)
                } else {
                    // A null result from decoding is thrown as DataDecodeError, so invoke can fail
                    // by exception as well as by AlResponse.Error.
                    throw DataDecodeError()
                }
            }
            is Resource.Error -> AlResponse.Error(response.exception.toMapper())
        }
    }
}
