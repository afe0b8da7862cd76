/*
 * Decoded response pairing a string record count with its records.
 */
package app.melissa.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssertAddressResponse(
    @SerialName("TotalRecords")
    val totalRecords: String,
    @SerialName("Records")
    val records: List<RecordResponse>
)
