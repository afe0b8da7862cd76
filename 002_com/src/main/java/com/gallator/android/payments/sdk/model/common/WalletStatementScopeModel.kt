package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

/**
 * Possible options of wallet statement requests.
 */
@IncludeSource
enum class WalletStatementScopeModel {
    /**
     * Return full statement.
     */
    ALL,

    /**
     * Return debit type transactions only.
     */
    DEBITS,

    /**
     * Return credit type transactions only.
     */
    CREDITS,

    /**
     * Return fee transactions only.
     */
    FEES
}
