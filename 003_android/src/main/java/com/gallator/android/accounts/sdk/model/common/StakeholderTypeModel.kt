/*
 * Stakeholder roles that raw type strings may name; other names are skipped.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class StakeholderTypeModel {
    BENEFICIAL_OWNER,
    OFFICER
}
