/*
 * Holds a wallet's details as decoded by kotlinx.serialization, with raw JSON strings kept beside
 * typed enum views derived from them. The transient properties are skipped by the format, so their
 * default expressions run at construction and read the string parameter declared just above each
 * one; that declaration order must be kept.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.bank.BankAccountFullDetailsModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.payments.sdk.model.common.BankStatusModel
import com.gallator.android.payments.sdk.model.common.WalletFundsModel
import com.gallator.android.payments.sdk.model.common.WalletSpendBudgetModel
import com.gallator.android.payments.sdk.model.common.WalletTypeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A missing spend_budgets key decodes to an empty list, while bank_account_details has no default
 * and must be present, though it may be null.
 */
@Serializable
@IncludeSource
public data class WalletDetailsModel(
    @SerialName("wallet_uuid")
    public val walletUuid: String,
    @SerialName("external_id")
    public val externalId: String,
    @SerialName("account_uuid")
    public val accountUuid: String,
    @SerialName("type")
    public val typeString: String,
    // Parsed from typeString; null when the value is not a known constant
    @Transient
    public val type: WalletTypeModel? = try {
        /**
         * The enum constant name must match exactly, including case, or enumValueOf throws.
         */
        enumValueOf<WalletTypeModel>(typeString)
    } catch (exc: Throwable) {
        // The exception is logged and swallowed, so an unknown value never stops construction.
        AlvLogger.e(exc)
        null
    },
    @SerialName("status")
    public val statusString: String,
    @Transient
    public val status: BankStatusModel? = try {
        // Same pattern as type, read from statusString.
        enumValueOf<BankStatusModel>(statusString)
    } catch (exc: Throwable) {
        AlvLogger.e(exc)
        null
    },
    @SerialName("status_reason")
    public val statusReason: String,
    @SerialName("currency")
    public val currencyString: String,
    @Transient
    public val currency: CurrencyModel? = try {
        // Same pattern again, for currencyString.
        enumValueOf<CurrencyModel>(currencyString)
    } catch (exc: Throwable) {
        AlvLogger.e(exc)
        null
    },
    @SerialName("funds")
    public val funds: WalletFundsModel,
    @SerialName("label")
    public val label: String,
    @SerialName("bank_account_details")
    public val bankAccountDetails: BankAccountFullDetailsModel?,
    @SerialName("spend_budgets")
    public val spendBudgets: List<WalletSpendBudgetModel> = emptyList(),
    @SerialName("created_at")
    public val createdAt: String,
    @SerialName("updated_at")
    public val updatedAt: String,
)
