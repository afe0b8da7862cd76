/*
 * Two constants, UPCHARGE and DEDUCT; declaration order sets ordinals 0 and 1.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
public enum class ServiceFeeCalcTypeModel {
    UPCHARGE,

    DEDUCT,
}
