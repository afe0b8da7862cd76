/*
 * Identity document kinds; ID type text must match one name exactly.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class BeneficiaryIdInformationTypeModel {
    PASSPORT, NATIONAL_ID, FOREIGNER_ID, DRIVERS_LICENSE
}
