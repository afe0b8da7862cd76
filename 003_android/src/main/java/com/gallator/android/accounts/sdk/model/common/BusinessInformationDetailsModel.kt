/*
 * Holds the business details of an account as read from or written to JSON with
 * kotlinx.serialization, where keys in snake_case map to camelCase properties. Four raw strings
 * from the payload are each paired with a @Transient typed field, built from that string by the
 * model's valueOf when the object is created. Those typed fields are never written back, so the
 * raw strings alone round-trip.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class BusinessInformationDetailsModel(
    @SerialName("business_type") val businessTypeString: String,
    @Transient val businessType: BusinessTypeModel? = kotlin.runCatching { BusinessTypeModel.valueOf(businessTypeString) }.onFailure { AlvLogger.e(it) }.getOrNull(),
    @SerialName("business_name") val businessName: String,
    @SerialName("doing_business_as") val doingBusinessAs: String?,
    @SerialName("country_of_incorporation") val countryOfIncorporationString: String,
    @Transient val countryOfIncorporation: CountryModel? = kotlin.runCatching { CountryModel.valueOf(countryOfIncorporationString) }.onFailure { AlvLogger.e(it) }.getOrNull(),
    @SerialName("phone_number") val phoneNumber: String?,
    val website: String?,
    @SerialName("email_address") val emailAddress: String?,
    @SerialName("nature_of_business") val natureOfBusiness: Int?,
    @SerialName("nature_of_business_details") val natureOfBusinessDetails: String?,
    @SerialName("account_purpose") val accountPurposeString: String?,
    @Transient val accountPurpose: AccountPurposeTypeModel? = accountPurposeString?.let { purpose -> kotlin.runCatching { AccountPurposeTypeModel.valueOf(purpose) }.onFailure { AlvLogger.e(it) }.getOrNull() },
    @SerialName("account_purpose_details") val accountPurposeDetails: String?,
    @SerialName("trading_volume") val tradingVolume: Int?,
    @SerialName("transaction_volume") val transactionVolume: Int?,
    @SerialName("source_of_funds") val sourceOfFundsString: String?,
    @Transient val sourceOfFunds: SourceOfFundsTypeModel? = sourceOfFundsString?.let { source -> kotlin.runCatching { SourceOfFundsTypeModel.valueOf(source) }.onFailure { AlvLogger.e(it) }.getOrNull() },
    @SerialName("number_of_employees") val numberOfEmployees: Int?,
    @SerialName("state_of_incorporation") val stateOfIncorporation: String?,
    val ein: String?,
    @SerialName("company_id") val companyId: String?,
    @SerialName("vat_number") val vatNumber: String?,
    @SerialName("incorporation_date") val incorporationDate: String?,
)
