/*
 * Serializable response record whose only field is a results string.
 */
package app.melissa.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecordResponse(@SerialName("Results") val results: String)
