/*
 * Holds the fields of a service fee request for kotlinx serialization, with each property mapped
 * to a snake_case JSON key; only externalId may be left out, since it defaults to null.
 */
package com.gallator.android.alcore.model

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.ServiceFeeCalcTypeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class ServiceFeeRequestModel(
	@SerialName("external_id")
	val externalId: String? = null,

	@SerialName("description")
	val description: String,

	@SerialName("calc_type")
	val calcType: ServiceFeeCalcTypeModel,

	@SerialName("category")
	val category: CategoryModel,
)
