/*
 * Enumerates the two card security code kinds: CVV and CVC.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class CardSecurityModel {
    CVV, CVC
}
