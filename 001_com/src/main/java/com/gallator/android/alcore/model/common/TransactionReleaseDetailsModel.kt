/*
 * Serializable model that pairs a nullable integer releasable amount with the list of releases
 * made, read from snake_case JSON keys.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The releases list falls back to empty when its key is absent, so readers need no null check.
 */
@IncludeSource
@Serializable
public data class TransactionReleaseDetailsModel(
    @SerialName("releasable_amount")
    public val releasableAmount: Int?,
    @SerialName("releases")
    public val releases: List<TransactionReleaseModel> = listOf()
)
