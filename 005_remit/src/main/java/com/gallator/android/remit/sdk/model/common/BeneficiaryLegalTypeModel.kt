/*
 * The two legal kinds a beneficiary can be: a person or a business.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class BeneficiaryLegalTypeModel {
    INDIVIDUAL, BUSINESS
}
