/*
 * Pairs a description with a CategoryModel for kotlinx.serialization.
 */
package com.gallator.android.alcore.model

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding input that lacks either key fails.
 */
@IncludeSource
@Serializable
data class ServiceFeeModel(
    @SerialName("description")
    val description: String,
    @SerialName("category")
    val category: CategoryModel
)
