/*
 * Lists the incentive kinds that an Incentive's type field can hold.
 */
package com.gallator.android.cards.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class IncentiveType {
    CASHBACK,
    BOOST
}
