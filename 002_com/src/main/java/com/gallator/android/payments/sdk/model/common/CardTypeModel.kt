/*
 * Enumerates card types: CREDIT, DEBIT, PREPAID, plus a separate UNKNOWN constant.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class CardTypeModel {
    CREDIT, DEBIT, PREPAID, UNKNOWN
}
