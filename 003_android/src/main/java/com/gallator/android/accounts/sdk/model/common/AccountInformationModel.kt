/*
 * Describes an account as JSON using kotlinx.serialization, where each snake_case key maps to a
 * camelCase property. Every part is nullable, so a payload can fill any mix of consumer, business,
 * stakeholder or cardholder details.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present in the
 * input. A key that is present with a null value decodes to null.
 */
@Serializable @IncludeSource
data class AccountInformationModel(
        @SerialName("consumer_information")
        val consumerInformation: ConsumerInformationDetailsModel?,
        @SerialName("business_information")
        val businessInformation: BusinessInformationDetailsModel?,
        @SerialName("stakeholders")
        val stakeholders: List<StakeholderDetailsModel>?,
        @SerialName("business_account_uuid")
        val businessAccountUuid: String?,
        @SerialName("stakeholder_information")
        val stakeholderInformation: StakeholderInformationDetailsModel?,
        @SerialName("parent_account_uuid")
        val parentAccountUuid: String?,
        @SerialName("cardholder_information")
        val cardholderInformation: CardholderInformationDetailsModel?
)
