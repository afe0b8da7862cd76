/*
 * Holds a serialized validation outcome: the raw result string with an optional error code and
 * description. It also carries a non-serialized ResultModel derived from that string whenever an
 * instance is built.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.ResultModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@IncludeSource
data class ValidationResultModel(
    @SerialName("result")
    val resultString: String,
    @Transient
    val result: ResultModel? = kotlin.runCatching { ResultModel.valueOf(resultString) }.getOrElse {
        // A string that matches no ResultModel constant name exactly is logged, leaving result
        // null.
        AlvLogger.e(it)
        null
    },
    @SerialName("error_code")
    val errorCode: String?,
    @SerialName("error_description")
    val errorDescription: String?
)
