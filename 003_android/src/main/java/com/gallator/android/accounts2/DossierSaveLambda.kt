/*
 * Holds the captured identity values as constructor fields. When invoked, it passes the name parts
 * directly to uploadDossier and packs the document details into a DossierModel. It returns
 * whatever AlResponse the service produces.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.common.DossierModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import kotlinx.coroutines.CoroutineScope

/** Builds a dossier from the captured values and uploads it through the account service. */
class DossierSaveLambda(
    val source: AccountContext,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val documentNumber: String,
    val isResident: Boolean,
    val country: CountryModel,
    val documentTypes: List<String>
) : suspend (CoroutineScope) -> AlResponse<*> {
    /**
     * The arguments are named, so passing middleName before lastName does not change which value
     * the service receives for each parameter.
     */
    override suspend operator fun invoke(scope: CoroutineScope): AlResponse<*> =
        source.service.uploadDossier(
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            model = DossierModel(
                documentNumber = documentNumber,
                isResident = isResident,
                country = country,
                documentTypes = documentTypes
            )
        )
}
