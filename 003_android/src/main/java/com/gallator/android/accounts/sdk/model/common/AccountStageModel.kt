/*
 * Ten account stages. Declaration order sets each ordinal, so reordering changes compareTo
 * results.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class AccountStageModel {
    FRAUD, ADDRESS, IDENTITY, IDENTITY_OPTIONAL_SSN, DOCUMENTS, DOCUMENTS_OPTIONAL_FULL_SSN, SANCTIONS, PREVALIDATION, VERIFICATION, STAKEHOLDERS
}
