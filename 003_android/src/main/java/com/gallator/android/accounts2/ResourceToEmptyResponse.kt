package com.gallator.android.accounts2

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse

/**
 * Turns the [Resource] returned by the store into an [AlResponse]
 * that carries an empty [Any] on success.
 *
 * @param owner The repository whose store is called.
 * @param sessionToken The session token passed to the store.
 * @param accountUuid The account UUID passed to the store.
 * @param dossierUuid The dossier UUID passed to the store.
 */
internal class ResourceToEmptyResponse(
    private val owner: Repositories,
    private val sessionToken: String,
    private val accountUuid: String,
    private val dossierUuid: String
) {

    /**
     * Calls the store and converts its [Resource] to an [AlResponse] containing [Any].
     *
     * @return An [AlResponse.Success] with an empty Any object on success,
     *         or an [AlResponse.Error] with the mapped exception on error.
     */
    suspend operator fun invoke(): AlResponse<Any> =
        when (val retrieveResource = owner.store.deleteDossier(
            sessionToken = sessionToken,
            accountUuid = accountUuid,
            dossierUuid = dossierUuid
        )) {
            is Resource.Success -> AlResponse.Success(Any())
            is Resource.Error -> AlResponse.Error(retrieveResource.exception.toMapper())
        }
}
