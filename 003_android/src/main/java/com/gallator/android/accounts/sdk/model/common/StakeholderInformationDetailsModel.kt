/*
 * Models one stakeholder's details as read with kotlinx.serialization from snake_case JSON keys,
 * and turns the raw type strings into StakeholderTypeModel values whenever an instance is built.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The serializer ignores the transient list, so it is not written out and by default is rebuilt
 * from stakeholderTypesString.
 */
@Serializable
@IncludeSource
data class StakeholderInformationDetailsModel(
    @SerialName("stakeholder_types")
    val stakeholderTypesString: List<String>,

    // Unknown type names are logged and skipped
    @Transient
    val stakeholderTypes: List<StakeholderTypeModel> = stakeholderTypesString.mapNotNull {
        try {
            // Matching is by exact constant name, so "OFFICER" maps while "officer" or "Officer"
            // throws and is dropped.
            enumValueOf<StakeholderTypeModel>(it)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            // Null drops the entry from stakeholderTypes.
            null
        }
    },

    @SerialName("officer_titles")
    val officerTitles: List<String>?,
    @SerialName("percentage_ownership")
    val percentageOwnership: Float?,
    @SerialName("first_name")
    val firstName: String,
    @SerialName("middle_name")
    val middleName: String?,
    @SerialName("last_name")
    val lastName: String,
    @SerialName("date_of_birth")
    val dateOfBirth: String?,
    @SerialName("id_information")
    val idInformation: StakeholderIdInformationModel?
)
