/*
 * Holds one string field p, which defaults to empty when absent.
 */
package network.response

import kotlinx.serialization.Serializable

@Serializable
data class ApiEncryptedBody(val p: String = "") {}
