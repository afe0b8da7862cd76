/*
 * Serializable account update body with four optional sections, each mapped by SerialName to a
 * snake_case JSON key. Every section defaults to null, so with default Json settings any section
 * left unset is omitted from the encoded output.
 */
package com.gallator.android.accounts.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@IncludeSource
public data class AccountUpdateInformationRequest(
    @SerialName("consumer_information")
    public val consumerInformation: ConsumerInformationRequest? = null,
    @SerialName("business_information")
    public val businessInformation: BusinessInformationRequest? = null,
    @SerialName("stakeholder_information")
    public val stakeholderInformation: StakeholderInformationRequest? = null,
    @SerialName("cardholder_information")
    public val cardholderInformation: CardholderInformationRequest? = null
)
