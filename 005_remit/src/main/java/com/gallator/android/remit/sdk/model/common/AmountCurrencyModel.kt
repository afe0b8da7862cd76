/*
 * Declares two constants, origin currency and destination currency, with no other behaviour.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class AmountCurrencyModel {
    ORIGIN_CURRENCY,
    DESTINATION_CURRENCY,
}
