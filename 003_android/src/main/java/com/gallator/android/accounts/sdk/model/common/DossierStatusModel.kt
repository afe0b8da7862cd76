/*
 * Lists the eight states a dossier can report, from CREATED through review to deletion.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class DossierStatusModel {
    CREATED,
    PENDING,
    MANUAL_REVIEW,
    VERIFIED,
    EXPIRED,
    REJECTED,
    FAILED,
    DELETED;
}
