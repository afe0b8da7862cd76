/*
 * Enumerates the fixed set of transaction kinds; with no data or behavior of its own, the constant
 * names and their declaration order are its whole contract.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

/**
 * Represents the type of transaction.
 */

@IncludeSource
public enum class TransactionTypeModel {
    /**
     * Ordinals follow declaration order from zero, so CARD_CREDIT is 0 and CARD_DEBIT is 2;
     * inserting or reordering constants shifts ordinal() and compareTo for every later entry.
     */
    CARD_CREDIT,
    CARD_REFUND,
    CARD_DEBIT,
    EXTERNAL_CREDIT,
    WITHDRAW_FUNDS,
    LOAD_FUNDS,
    CARD_ISSUED_DEBIT,
    CARD_ISSUED_CREDIT,
    CARD_ISSUED_INITIAL,
    CARD_ISSUED_RESET,
    CARD_ISSUED_ATM_DEBIT,
    CARD_ISSUED_OTC_DEBIT,
    CARD_ISSUED_REISSUE,
    CARD_PASSTHROUGH,
    CARD_ISSUED_FEE,
    CARD_ISSUED_ADJUSTMENT,
    CARD_ISSUED_DISPUTE_CREDIT,
    CARD_ISSUED_TERMINAL_CREDIT,
    CARD_ISSUED_DISPUTE_DEBIT,
    INTERNAL_TRANSFER_CREDIT,
    INTERNAL_TRANSFER_DEBIT,
    SERVICE_FEE,
    SERVICE_FEE_REVERSAL,
    BANK_CREDIT,
    BANK_DEBIT,
    BANK_PASSTHROUGH,
    ADJUSTMENT,
    ADJUSTMENT_ROLLBACK,
    CHARGEBACK,
    CUSTOMER_CREDIT,
    RECEIVE_CUSTOMER_CREDIT,
    REFUND,
    RETURN,
    ROLLBACK,
    ROLLBACK_RECEIVE,
    NEGATIVE_LOSS,
    INTERNAL_PARTIAL,
    TRANSFER,
    INTERNATIONAL_TRANSFER,
    CHECK_DEPOSIT,
    CHECK_DISBURSEMENT,
    CASH_LOADING,
    AUTO_LOAD_FUNDS,
    AUTO_WITHDRAW_FUNDS,
    WALLET_TRANSFER,
    CASHBACK,
    REVERSAL,
    ACH_PRENOTE,
    PAYMENT,
    BOOST,
    CHECK_DEPOSIT_RETURN,
    REFUND_PASSTHROUGH,
    LOAD_PULLBACK,
    /**
     * Being last, WIRE_TRANSFER has ordinal 53, and renaming any constant changes what valueOf
     * accepts.
     */
    WIRE_TRANSFER
}
