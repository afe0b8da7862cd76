/*
 * Sends a DossierModel, encoded to JSON, to the store's createDossier together with the session
 * token and account UUID, and turns the returned Resource into an AlResponse. An error result
 * keeps its exception, converted by toMapper. A success result has its data cast to String and
 * decoded as a DossierResponse, and the dossier inside it becomes the success payload.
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

/** Sends the encoded dossier and maps the decoded response to its dossier details. */
internal class CreateDossierLambda(
    val dossier: DossierModel,
    val repository: Repositories,
    val sessionToken: String,
    val accountUuid: String
) : suspend () -> AlResponse<DossierDetailsModel> {
    override suspend operator fun invoke(): AlResponse<DossierDetailsModel> =
        when (val res =
            repository.store.createDossier(
                sessionToken,
                accountUuid,
                JsonConverter.JSON_BUILDER.run { encodeToString(dossier) }
            )) {
            is Resource.Error -> AlResponse.Error(
                res.exception.toMapper()
            )
            is Resource.Success ->
                AlResponse.Success(runCatching<DossierResponse> {
                    JsonConverter.JSON_BUILDER.run {
                        // If the cast or the decode fails, runCatching catches it and the result
                        // becomes null. A null result, or a null dossier, then throws
                        // DataDecodeError out of invoke instead of returning an AlResponse.Error.
                        decodeFromString<DossierResponse>(
                            res.data as String
                        )
                    }
                }.onFailure<DossierResponse> {
                    // The failure is logged here because getOrNull then discards the exception, so
                    // the log is the only place the cause is kept.
                    AlvLogger.e(it)
                }.getOrNull()?.dossier ?: throw DataDecodeError())
        }
}
