/*
 * Lists the two ACH timing options, same day and next day.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class AchTypeModel {
    SAME_DAY,
    NEXT_DAY
}
