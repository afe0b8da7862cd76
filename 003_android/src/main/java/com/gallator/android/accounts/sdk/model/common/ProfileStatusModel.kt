/*
 * Profile statuses that ProfileRequestModel matches against its status string by exact constant
 * name.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class ProfileStatusModel {
    CREATED,
    PROCESSING,
    MANUAL_REVIEW,
    PENDING_USER,
    REJECTED,
    INACTIVE,
}
