/*
 * Holds a service fee's optional amount, percent and cap for serialization; each defaults to null,
 * so any subset of them may be set.
 */
package com.gallator.android.alcore.model

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class ServiceFeeValueModel(
	@SerialName("amount")
	val amount: Long? = null,

	@SerialName("percent")
	val percent: Float? = null,

	@SerialName("cap")
	val cap: Long? = null,
)
