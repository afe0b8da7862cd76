/*
 * Four constants from NO_PREFERENCE to CHALLENGE_REQUESTED_MANDATE; declaration order sets
 * ordinals 0 to 3.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
public enum class ThreeDsChallengeIndicatorModel {
    NO_PREFERENCE,
    NO_CHALLENGE_REQUESTED,
    CHALLENGE_REQUESTED,
    CHALLENGE_REQUESTED_MANDATE,
}
