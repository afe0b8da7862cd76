/*
 * Serializable fee description for a check, mapping snake_case JSON keys such as calc_type onto
 * Kotlin properties, with calcType and category reusing core models.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.CategoryModel
import com.gallator.android.alcore.model.common.ServiceFeeCalcTypeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class CheckServiceFeeModel(
    @SerialName("external_id")
    val externalId: String?,
    @SerialName("description")
    val description: String,
    @SerialName("calc_type")
    val calcType: ServiceFeeCalcTypeModel,
    @SerialName("category")
    val category: CategoryModel
)
