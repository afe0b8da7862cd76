/*
 * Models a check-deposit response decoded by kotlinx.serialization from snake_case keys. Currency
 * and status arrive as raw strings and are turned into enums by the default values of their
 * transient companions. Unrecognised values therefore become null instead of failing the whole
 * decode.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.payments.sdk.model.common.CheckDepositStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Each transient default reads the string parameter declared before it, so keep each string field
 * ahead of its parsed companion.
 */
@IncludeSource
@Serializable
data class CheckDetailsModel(
    @SerialName("check_uuid")
    val checkUuid: String,
    @SerialName("transaction_uuid")
    val transactionUuid: String,
    @SerialName("wallet_uuid")
    val walletUuid: String,
    @SerialName("external_id")
    val externalId: String,
    @SerialName("account_uuid")
    val accountUuid: String,
    @SerialName("check_number")
    val checkNumber: String,
    @SerialName("routing_number")
    val routingNumber: String?,
    @SerialName("currency")
    val currencyString: String,
    // Parsed from currencyString; null (and logged) when the value is not a known currency
    @Transient
    val currency: CurrencyModel? = try {
        /**
         * Matching is exact and case-sensitive: a lowercase spelling of a constant's name throws
         * here.
         */
        enumValueOf<CurrencyModel>(currencyString)
    } catch (e: Throwable) {
        // Catching Throwable keeps a bad value from aborting decoding of the other fields.
        AlvLogger.e(e)
        null
    },
    @SerialName("entered_amount")
    val amount: Long,
    @SerialName("status")
    val statusString: String,
    // Parsed from statusString; null (and logged) when the value is not a known status
    @Transient
    val status: CheckDepositStatus? = try {
        enumValueOf<CheckDepositStatus>(statusString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        // Callers must handle a null status; statusString still holds the received text.
        null
    },
    @SerialName("status_reason")
    val statusReason: String?,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
    @SerialName("front_image")
    var frontImage: String?,
    @SerialName("back_image")
    var backImage: String?,
    @SerialName("rejected_reasons")
    var rejectedReasons: List<String>?,
    @SerialName("rejected_reasons_description")
    var rejectedReasonsDescription: List<String>?,
)
