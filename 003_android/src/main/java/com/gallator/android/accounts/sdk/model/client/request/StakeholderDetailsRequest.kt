/*
 * Holds a stakeholder's identity, roles, officer titles, ownership share, names and birth date as
 * a kotlinx.serialization model, mapping each property to a snake_case key.
 */
package com.gallator.android.accounts.sdk.model.client.request

import com.gallator.android.accounts.sdk.model.common.StakeholderTypeModel
import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so callers can pass named arguments for only
 * the fields they have.
 */
@IncludeSource
@Serializable
public data class StakeholderDetailsRequest(
    @SerialName("external_id")
    public val externalId: String? = null,
    @SerialName("stakeholder_types")
    public val stakeholderTypes: List<StakeholderTypeModel>? = null,
    @SerialName("officer_titles")
    public val officerTitles: List<String>? = null,
    @SerialName("percentage_ownership")
    public val percentageOwnership: Float? = null,
    @SerialName("first_name")
    public val firstName: String? = null,
    @SerialName("middle_name")
    public val middleName: String? = null,
    @SerialName("last_name")
    public val lastName: String? = null,
    @SerialName("date_of_birth")
    public val dateOfBirth: String? = null
)
