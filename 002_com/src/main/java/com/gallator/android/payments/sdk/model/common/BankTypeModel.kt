/*
 * Enumerates bank account types: checking, savings, DDA checking, or UNKNOWN.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class BankTypeModel {
    CHECKING, SAVINGS, DDA_CHECKING, UNKNOWN
}
