/*
 * Decodes a payout method from JSON, keeping the raw type string and deriving a typed enum from it
 * when the object is built.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class PayoutMethodModel(
    @SerialName("payout_method_uuid")
    val payoutMethodUuid: String,
    @SerialName("payout_method_type")
    val payoutMethodTypeString: String,
    // Unknown type strings are logged and mapped to null
    @Transient
    val payoutMethodType: PayoutMethodTypeModel? = try {
        /**
         * The lookup matches exact constant names, so "BANK" gives BANK but "bank" throws and ends
         * up as null.
         */
        enumValueOf<PayoutMethodTypeModel>(payoutMethodTypeString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
    @SerialName("payout_method_last_4")
    val payoutMethodLast4: String?,
)
