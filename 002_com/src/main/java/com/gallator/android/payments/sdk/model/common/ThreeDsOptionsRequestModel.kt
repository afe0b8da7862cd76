package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.ThreeDsChallengeIndicatorModel
import com.gallator.android.alcore.model.common.ThreeDsPreferenceModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Options for 3D Secure configuration, containing the 3D Secure Preference
 */
@IncludeSource
@Serializable
data class ThreeDsOptionsRequestModel(
        /** The preferred behavior for 3D Secure Protocol */
        @SerialName("3ds_preference") val threeDsPreference: ThreeDsPreferenceModel?,
        /** Indicate the challenge preference */
        @SerialName("3ds_challenge_indicator") val threeDsChallengeIndicator: ThreeDsChallengeIndicatorModel?
)
