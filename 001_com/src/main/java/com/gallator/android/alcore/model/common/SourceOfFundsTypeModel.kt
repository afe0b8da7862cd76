/*
 * Eight constants listing sources of funds; reordering them changes every later constant's
 * ordinal.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
public enum class SourceOfFundsTypeModel {
    EMPLOYMENT_INCOME,
    OWNED_BUSINESS,
    FAMILY_INCOME,
    SAVINGS,
    INVESTMENTS,
    INHERITANCE,
    PROCEEDS_OF_SALE,
    PENSION,
}
