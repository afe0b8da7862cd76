/*
 * Carries a profile with its status, status reason and stage as raw strings, while the transient
 * fields turn those strings into enums at construction and stay out of the serialized form. An
 * unknown or absent string leaves its enum field null rather than failing.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class ProfileRequestModel(
    @SerialName("profile")
    val profile: String,
    @SerialName("status")
    val statusString: String,
    @Transient
    val status: ProfileStatusModel? = enumOrNull(statusString),
    @SerialName("status_reason")
    val statusReasonString: String?,
    @Transient
    val statusReason: AccountStatusReasonModel? = statusReasonString?.let { enumOrNull(it) },
    @SerialName("stage")
    val stageString: String?,
    @Transient
    val stage: AccountStageModel? = stageString?.let { enumOrNull(it) },
)

// Looks up an enum constant by name; logs the failure and yields null for unknown names.
private inline fun <reified T : Enum<T>> enumOrNull(name: String): T? {
    return try {
        // Matching is case-sensitive, so "CREATED" resolves to a status but "created" gives null.
        enumValueOf<T>(name)
    } catch (t: Throwable) {
        AlvLogger.e(t)
        null
    }
}
