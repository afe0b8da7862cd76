/*
 * Models one stakeholder decoded from JSON with kotlinx.serialization, keeping each enum-like
 * field as its raw string beside a typed value. Each typed field is a @Transient default worked
 * out from a parameter declared before it, so it is built in the constructor and not read from
 * JSON. That is why each raw string must stay above the field derived from it.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class StakeholderDetailsModel(

    @SerialName("stakeholder_uuid")
    val stakeholderUuid: String,

    @SerialName("external_id")
    val externalId: String,

    @SerialName("status")
    val statusString: String,

    // Unknown values are logged and mapped to null
    @Transient
    val status: AccountStatusModel? = try {
        /**
         * Matching is by exact, case-sensitive constant name; a mismatch throws
         * IllegalArgumentException, which the catch below takes.
         */
        enumValueOf<AccountStatusModel>(statusString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },

    @SerialName("status_reason")
    val statusReasonString: String?,

    @Transient
    val statusReason: AccountStatusReasonModel? = statusReasonString?.let {
        // A missing status_reason yields null without parsing or logging, unlike an unknown value.
        try {
            enumValueOf<AccountStatusReasonModel>(it)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            null
        }
    },

    @SerialName("stage")
    val stageString: String?,

    @Transient
    val stage: AccountStageModel? = stageString?.let {
        try {
            enumValueOf<AccountStageModel>(it)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            null
        }
    },

    @SerialName("stakeholder_types")
    val stakeholderTypesString: List<String>,

    // Unknown types are logged and left out of the list
    @Transient
    val stakeholderTypes: List<StakeholderTypeModel> = stakeholderTypesString.mapNotNull {
        // With two type strings where one is unknown, this keeps a one-element list.
        try {
            enumValueOf<StakeholderTypeModel>(it)
        } catch (e: Throwable) {
            AlvLogger.e(e)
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
    val dateOfBirth: String?
)
