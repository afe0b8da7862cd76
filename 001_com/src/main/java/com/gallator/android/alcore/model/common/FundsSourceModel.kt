/*
 * Holds funding-source fields read from or written to JSON, with each snake_case key mapped to a
 * camelCase property and instrument data nested in FundingInstrumentDetailsModel.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so JSON nulls decode cleanly; both dates stay raw strings, never
 * parsed.
 */
@IncludeSource
@Serializable
data class FundsSourceModel(
    @SerialName("origin_bank") val originBank: String?,
    @SerialName("is_payroll") val isPayroll: Boolean?,
    @SerialName("payroll_date") val payrollDate: String?,
    @SerialName("account_verification") val accountVerification: Boolean?,
    @SerialName("payment_method_uuid") val paymentMethodUuid: String?,
    @SerialName("check_uuid") val checkUuid: String?,
    @SerialName("check_released_amount") val checkReleasedAmount: Long?,
    @SerialName("settled_at") val settledAt: String?,
    @SerialName("funding_instrument_details") val fundingInstrumentDetails: FundingInstrumentDetailsModel?
)
