/*
 * Holds payment options decoded from JSON: the raw ACH type string is kept exactly as received and
 * is parsed into the enum once, at construction, alongside an optional prefund flag.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Data model class that encapsulates the types of payment options.
 */
@IncludeSource
@Serializable
data class PaymentOptionsModel(
    // ACH type as received from the backend.
    @SerialName("ACH_type")
    val achTypeString: String?,
    // Convert received string to the ach type enum.
    // Unknown values are logged and mapped to null instead of throwing.
    @Transient
    val achType: AchTypeModel? = achTypeString?.let {
        try {
            // Matching is by exact, case-sensitive constant name, so a differently cased value
            // fails.
            enumValueOf<AchTypeModel>(it)
        } catch (e: Throwable) {
            // A failed parse is logged, and achType is null, just as when the string is null.
            AlvLogger.e(e)
            return@let null
        }
    },
    // Prefund flag of the payment options.
    @SerialName("prefund")
    val prefund: Boolean?
)
