/*
 * Serializable response record whose only field is a results string.
 */
package app.melissa.serial

import kotlinx.serialization.Serializable

@Serializable
data class RecordResponse(val results: String)
