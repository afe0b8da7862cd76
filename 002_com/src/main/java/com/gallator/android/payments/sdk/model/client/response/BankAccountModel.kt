/*
 * Holds one bank-account payment method decoded from a JSON response with kotlinx.serialization.
 * Each code-like value is stored twice: the raw string is read from its snake_case key, and a
 * @Transient typed property is built from that string by its default-value initializer whenever
 * the object is constructed, including during decoding. Default expressions may only read
 * parameters declared before them, so each typed property must stay after its raw string. An
 * unrecognized string leaves the typed property null but keeps the raw string, so callers can
 * still read the original value.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.bank.BankAccountDetailsModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.payments.sdk.model.common.BankFlagsModel
import com.gallator.android.payments.sdk.model.common.BankStatusModel
import com.gallator.android.payments.sdk.model.common.BankTypeModel
import com.gallator.android.payments.sdk.model.common.PaymentMethodStatusReasonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonPrimitive

/**
 * Transient properties are never written when encoding, so serialized output carries only the raw
 * strings; copy() with only a new raw string keeps the old typed value unless the typed one is
 * passed as well.
 */
@Serializable
@IncludeSource
data class BankAccountModel(
    /**
     * Payment Method internal ID (UUID)
     */
    @SerialName("payment_method_uuid") val paymentMethodUuid: String,
    /**
     * Bank Account externalId internal ID (UUID)
     */
    @SerialName("external_id") val externalId: String,
    /**
     * Account ID
     */
    @SerialName("account_uuid") val accountUuid: String,
    /**
     * Payment Method status ID
     *
     * @see status
     */
    @SerialName("status") val statusString: String,
    /**
     * Payment Method status type
     *
     * @see statusString
     */
    @Transient
    val status: BankStatusModel? = try {
        /**
         * enumValueOf matches a constant name exactly and case-sensitively, so statusString must
         * equal a BankStatusModel constant name character for character.
         */
        enumValueOf<BankStatusModel>(statusString)
    } catch (t: Throwable) {
        // A name that matches no constant throws IllegalArgumentException; catching it here logs
        // the error instead of failing the whole decode.
        AlvLogger.e(t)
        null
    },
    /**
     * Payment Method status reason ID
     *
     * @see statusReason
     */
    @SerialName("status_reason") val statusReasonString: String?,
    /**
     * Payment Method status reason type
     *
     * @see statusReasonString
     */
    @Transient
    val statusReason: PaymentMethodStatusReasonModel? =
        PaymentMethodStatusReasonModel.fromRawValue(statusReasonString),
    /**
     * Payment Method type ID
     *
     * @see type
     */
    @SerialName("type") val typeString: String,
    /**
     * Payment Method type
     *
     * @see typeString
     */
    @Transient
    val type: BankTypeModel? = try {
        // Same lookup as status: typeString is matched against BankTypeModel constant names, and
        // any failure is logged and yields null.
        enumValueOf<BankTypeModel>(typeString)
    } catch (t: Throwable) {
        AlvLogger.e(t)
        null
    },
    /**
     * Last 4 digits of recipient bank account
     */
    @SerialName("last_4") val last4: String,
    /**
     * Country ID
     *
     * @see country
     */
    @SerialName("country") val countryString: String,
    /**
     * Country, written in alpha-2 ISO format (eg. US, DE, PL, etc.)
     *
     * @see countryString
     */
    @Transient
    val country: CountryModel? = try {
        // countryString must equal a CountryModel constant name exactly, so a value that differs
        // only in casing or spacing still logs an error and leaves country null.
        enumValueOf<CountryModel>(countryString)
    } catch (t: Throwable) {
        AlvLogger.e(t)
        null
    },
    /**
     * Currency ISO code string
     *
     * @see currency
     */
    @SerialName("currency") val currencyString: String,
    /**
     * Currency, written in ISO format (eg. USD, EUR, GBP, etc.)
     *
     * @see currencyString
     */
    @Transient
    val currency: CurrencyModel? = try {
        // A null currency alongside a non-null currencyString means the code matched no
        // CurrencyModel constant name.
        enumValueOf<CurrencyModel>(currencyString)
    } catch (t: Throwable) {
        AlvLogger.e(t)
        null
    },
    /**
     * Boolean flag indicating whether the Bank Account has been automatically linked via Plaid
     */
    @SerialName("is_plaid") val isPlaid: Boolean,
    /**
     * Payment Method flags
     */
    @SerialName("flags") val flags: BankFlagsModel,
    /**
     * Payment method information
     */
    @SerialName("bank_account_details") val bankAccountDetails: BankAccountDetailsModel,
    /**
     * Bank Account failure reason (string) in case the Bank Account
     * has failed to process or when it needs manual verification
     */
    @SerialName("fail_reason") val failReason: String?,
    /**
     * Payment Method creation timestamp
     */
    @SerialName("created_at") val createdAt: String,
    /**
     * Payment Method last update timestamp
     */
    @SerialName("updated_at") val updatedAt: String,
    /**
     * Metadata for internal purposes
     */
    @SerialName("metadata") val metadata: Map<String, JsonPrimitive>? = null,
    /**
     * Whether this payment method is primary
     */
    @SerialName("primary") val primary: Boolean,
)
