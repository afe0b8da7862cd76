/*
 * Enumerates the two image sides of a deposited check, front and back.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class DocumentTypeModel {
    CHECK_DEPOSIT_FRONT,
    CHECK_DEPOSIT_BACK
}
