/*
 * Enumerates four account kinds: consumer, business, stakeholder and cardholder.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class AccountTypeModel {
    CONSUMER,
    BUSINESS,
    STAKEHOLDER,
    CARDHOLDER
}
