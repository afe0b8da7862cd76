/*
 * Lists six business legal structures, with C and S corporations as separate constants.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class BusinessTypeModel {
    SOLE_PROPRIETORSHIP,
    LLC,
    LLP,
    CORPORATION_C,
    CORPORATION_S,
    SELF_EMPLOYED
}
