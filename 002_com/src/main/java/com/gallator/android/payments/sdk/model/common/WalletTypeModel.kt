/*
 * Enumerates wallet kinds, including prepaid wallets that cannot be reloaded.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class WalletTypeModel {
    CHECKING, SAVINGS, CRYPTO, PREPAID, PREPAID_NON_RELOADABLE
}
