/*
 * Serializable wrapper for an activation fee; its required value field maps to the JSON key value.
 */
package com.gallator.android.alcore.model

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class ActivationFeeModel(@SerialName("value") val value: ServiceFeeValueModel)
