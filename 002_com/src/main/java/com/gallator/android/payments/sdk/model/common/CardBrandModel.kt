/*
 * Card brands known to the payments SDK, with UNKNOWN as the last constant.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class CardBrandModel {
    VISA,
    MASTERCARD,
    AMEX,
    DINERS,
    DISCOVER,
    JCB,
    UNIONPAY,
    PULSE,
    STAR,
    NYCE,
    ACCEL,
    CU24,
    CCPAY,
    UNKNOWN,
}
