/*
 * Eight source-of-funds types, where renaming a constant changes which strings name-based lookups
 * accept.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class SourceOfFundsTypeModel {
    SERVICES_PRODUCTS,
    ESTATE,
    HOLDING_COMPANY,
    INVESTMENTS,
    LOANS,
    PARENT_COMPANY,
    SUBSIDIARY,
    TRUST,
}
