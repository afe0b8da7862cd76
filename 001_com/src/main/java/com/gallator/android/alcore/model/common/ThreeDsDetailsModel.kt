/*
 * Holds a payment's 3DS details decoded from snake_case JSON keys; the typed preference is never
 * serialized but is derived at construction from the raw preference string.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class ThreeDsDetailsModel(
    @SerialName("redirect_url")
    val redirectUrl: String?,
    @SerialName("3ds_result")
    val threeDsResult: String?,
    @SerialName("enrolled")
    val enrolled: Boolean?,
    @SerialName("3ds_preference")
    val threeDsPreferenceString: String?,

    // Parsed from threeDsPreferenceString; unknown values are logged and become null
    @Transient
    val threeDsPreference: ThreeDsPreferenceModel? = threeDsPreferenceString?.let {
        try {
            // valueOf needs an exact, case-sensitive constant name, so "DOWNGRADE_ALLOWED" maps to
            // its constant while "enabled" throws and gives null.
            ThreeDsPreferenceModel.valueOf(threeDsPreferenceString)
        } catch (
            error: Throwable,
        ) {
            AlvLogger.e(error)
            null
        }
    }
)
