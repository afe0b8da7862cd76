/*
 * Maps a maintenance window's snake_case start_time and end_time keys, and description defaults to
 * empty.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiMaintenanceResponseObject(
    @SerialName("start_time") val startTime: String,
    @SerialName("end_time") val endTime: String,
    val description: String = "",
)
