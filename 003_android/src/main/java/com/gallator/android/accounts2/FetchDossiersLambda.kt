/*
 * Lists every dossier of one account. It calls listDossiers on the repository store with the
 * session token and account UUID, then decodes a successful JSON body as ListDossiersResponse and
 * returns its dossiers list. A network error becomes AlResponse.Error through toMapper.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.accounts.sdk.model.core.ListDossiersResponse
import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter

internal class FetchDossiersLambda(
    private val repository: Repositories,
    private val sessionToken: String,
    private val accountUuid: String
) {
    suspend operator fun invoke(): AlResponse<List<DossierDetailsModel>> {
        return when (val response = repository.store.listDossiers(
            sessionToken,
            accountUuid
        )) {
            is Resource.Success -> {
                // Any decode exception is logged and collapsed to null here.
                val dossierResponse =
                    JsonConverter.JSON_BUILDER.runCatching {
                        decodeFromString(
                            ListDossiersResponse.serializer(),
                            response.data
                        )
                    }.onFailure { AlvLogger.e(it) }.getOrNull()
                if (dossierResponse != null) {
                    AlResponse.Success(dossierResponse.dossiers)
                } else {
                    // Undecodable data throws DataDecodeError out of invoke instead of yielding an
                    // error response.
                    throw DataDecodeError()
                }
            }
            is Resource.Error -> AlResponse.Error(response.exception.toMapper())
        }
    }
}
