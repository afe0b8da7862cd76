/*
 * Two-constant enum, ACCEPTED or DENIED; declaration order gives ordinals 0 and 1.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
public enum class ResultModel {
    ACCEPTED,
    DENIED,
}
