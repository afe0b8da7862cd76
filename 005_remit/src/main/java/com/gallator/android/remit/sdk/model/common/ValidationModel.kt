/*
 * Carries an error code and its description as data that kotlinx.serialization can read and write.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field maps to a snake_case JSON key, and either one may be null.
 */
@Serializable
@IncludeSource
data class ValidationModel(
  @SerialName("error_code")
  val errorCode: String?,
  @SerialName("error_description")
  val errorDescription: String?
)
