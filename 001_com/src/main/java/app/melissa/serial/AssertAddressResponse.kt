/*
 * Decoded response pairing a string record count with its records.
 */
package app.melissa.serial

import kotlinx.serialization.Serializable

@Serializable
data class AssertAddressResponse(
    val totalRecords: String,
    val records: List<RecordResponse>
)
