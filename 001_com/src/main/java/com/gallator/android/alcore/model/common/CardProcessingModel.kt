/*
 * Holds card processing settings decoded from snake_case JSON, and derives a typed auth type from
 * the raw string.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class CardProcessingModel(

    @SerialName("auth_type")
    val authTypeString: String?,

    // Parsed from authTypeString; unknown values are logged and become null
    @Transient
    val authType: AuthTypeModel? = authTypeString?.let {
        /**
         * Matching is case-sensitive: "AUTH" gives AUTH, while "auth" throws.
         */
        runCatching { AuthTypeModel.valueOf(it) }.getOrElse { t ->
            AlvLogger.e(t)
            null
        }
    },

    @SerialName("3ds_details")
    val threeDsDetails: ThreeDsDetailsModel?,

    @SerialName("merchant_details")
    val merchantDetails: MerchantDetailsModel?
)
