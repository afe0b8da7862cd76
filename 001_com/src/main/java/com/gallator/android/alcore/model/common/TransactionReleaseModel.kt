package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Transaction release data model.
 *
 * @property releaseUuid UUID of the transaction release
 * @property externalId External identifier as string of the transaction release
 * @property createdAt Date the release was created
 * @property releaseAmount The released amount as a string
 * @property serviceFees The service fees of the transaction release (empty if none)
 */
@IncludeSource
@Serializable
public data class TransactionReleaseModel(
    @SerialName("release_uuid")
    public val releaseUuid: String,
    @SerialName("external_id")
    public val externalId: String,
    @SerialName("created_at")
    public val createdAt: String,
    @SerialName("release_amount")
    public val releaseAmount: String,
    @SerialName("service_fees")
    public val serviceFees: List<String> = listOf()
)
