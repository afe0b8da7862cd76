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
    private val isUpdate: Boolean,
    private val service: Repositories,
    private val customerId: String,
    private val applicationId: String,
    private val documentId: String
) {

    /**
     * A body that cannot be decoded is logged and thrown as DataDecodeError, not returned. Only
     * Resource.Error from the service becomes AlResponse.Error.
     */
    suspend operator fun invoke(): AlResponse<DossierDetailsModel> {
        // The model is serialized once to a JSON string, and that string is the body for either
        // endpoint.
        val serialized = JsonConverter.JSON_BUILDER.encodeToString(model)
        return when (val response = if (isUpdate) {
            service.store.replaceDossier(
                customerId,
                applicationId,
                documentId,
                serialized
            )
        } else {
            service.store.updateDossier(
                customerId,
                applicationId,
                documentId,
                serialized
            )
        }) {
            is Resource.Success -> {
                // runCatching keeps the parse exception only for the log. A null result means the
                // body did not decode as a DossierResponse.
                val client = runCatching {
                    JsonConverter.JSON_BUILDER.decodeFromString<DossierResponse>(response.data)
                }.onFailure {
                    AlvLogger.e(it)
                }.getOrNull()
                if (client != null) AlResponse.Success(client.dossier)
                else throw DataDecodeError()
            }
            is Resource.Error -> AlResponse.Error(response.exception.toMapper())
        }
    }
}
