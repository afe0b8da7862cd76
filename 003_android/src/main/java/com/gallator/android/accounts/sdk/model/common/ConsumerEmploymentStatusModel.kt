/*
 * Enumerates seven consumer employment statuses; SELF_EMPLOYED also exists separately in
 * BusinessTypeModel.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class ConsumerEmploymentStatusModel {
    FULL_TIME,
    PART_TIME,
    SELF_EMPLOYED,
    FREELANCER,
    UNEMPLOYED,
    STUDENT,
    RETIRED
}
