/*
 * Five fixed account purposes, carrying no extra data.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class AccountPurposeTypeModel {
    GENERAL_USE, PAYROLL, TAXES, MERCHANT_SERVICES, OTHER;
}
