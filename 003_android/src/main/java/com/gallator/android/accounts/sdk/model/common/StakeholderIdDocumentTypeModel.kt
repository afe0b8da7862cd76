/*
 * Eight document types that can identify a stakeholder, from tax identifiers to passports and
 * licenses.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class StakeholderIdDocumentTypeModel {
    EIN,
    SSN,
    ITIN,
    FOREIGN_TAX_ID,
    PASSPORT,
    ALIEN_ID_CARD,
    NATIONAL_ID,
    DRIVERS_LICENSE,
}
