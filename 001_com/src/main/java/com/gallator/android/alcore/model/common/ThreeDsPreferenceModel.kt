/*
 * Typed 3DS preference, whose constant names must equal the raw text exactly.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class ThreeDsPreferenceModel {
    ENABLED,
    DISABLED,
    DOWNGRADE_ALLOWED
}
