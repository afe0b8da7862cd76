/*
 * Lists payment method status reasons, each paired with the raw string it is looked up by.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class PaymentMethodStatusReasonModel(
    val rawValue: String,
) {
    ACCOUNT_DELETED("ACCOUNT_DELETED"),
    ACCOUNT_REJECTED("ACCOUNT_REJECTED"),
    NEEDS_UPDATE("NEEDS_UPDATE"),
    /**
     * The raw value differs from the name here, since an identifier cannot begin with a digit.
     */
    THREE_DS_AUTH_REQUIRED("3DS_AUTH_REQUIRED"),
    THREE_DS_AUTH_FAILED("3DS_AUTH_FAILED"),
    ;

    companion object {
        /**
         * Matches on rawValue, not name; null or unknown input yields null.
         */
        fun fromRawValue(rawValue: String?): PaymentMethodStatusReasonModel? =
            entries.find { it.rawValue == rawValue }
    }
}
