/*
 * Decodes the token string from a camera token JSON response.
 */
package camera.token

import kotlinx.serialization.Serializable

@Serializable
internal data class CameraTokenResponse(
    val token: String,
)
