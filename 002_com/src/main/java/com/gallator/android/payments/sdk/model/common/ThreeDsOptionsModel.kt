/*
 * Holds 3-D Secure options decoded with kotlinx.serialization, keeping the raw preference and
 * challenge-indicator strings and deriving enum values from them at construction. Each derived
 * default reads the string parameter declared before it, so that order must be kept.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.ThreeDsChallengeIndicatorModel
import com.gallator.android.alcore.model.common.ThreeDsPreferenceModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The transient enum fields are never encoded or decoded, so only the string forms round-trip and
 * the enums are recomputed on every decode.
 */
@IncludeSource
@Serializable
data class ThreeDsOptionsModel(
    @SerialName("3ds_preference")
    val threeDsPreferenceString: String?,
    // Unknown values are logged and mapped to null
    @Transient
    val threeDsPreference: ThreeDsPreferenceModel? = threeDsPreferenceString?.let {
        try {
            // The lookup needs the exact, case-sensitive constant name, so a value in any other
            // case fails and ends as null.
            enumValueOf<ThreeDsPreferenceModel>(it)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            null
        }
    },
    @SerialName("3ds_challenge_indicator")
    val threeDsChallengeIndicatorString: String?,
    // Unknown values are logged and mapped to null
    @Transient
    val threeDsChallengeIndicator: ThreeDsChallengeIndicatorModel? = threeDsChallengeIndicatorString?.let {
        try {
            enumValueOf<ThreeDsChallengeIndicatorModel>(it)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            null
        }
    },
    @SerialName("redirect_url")
    val redirectUrl: String?,
    @SerialName("3ds_result")
    val threeDsResult: String?,
    @SerialName("enrolled")
    val enrolled: Boolean?,
)
