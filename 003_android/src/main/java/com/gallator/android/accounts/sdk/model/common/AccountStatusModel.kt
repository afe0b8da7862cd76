/*
 * Eight account statuses with no fields, told apart only by name and ordinal.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class AccountStatusModel {
    CREATED, ACTIVE, INACTIVE, DELETED, PROCESSING, PENDING_USER, MANUAL_REVIEW, REJECTED
}
