/*
 * Beneficiary lifecycle states, covering creation, activation, review stages, rejection and
 * deletion.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class BeneficiaryStatusModel {
    CREATED, ACTIVE, DELETED, PROCESSING, PENDING_USER, MANUAL_REVIEW, REJECTED,
}
