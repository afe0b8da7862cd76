/*
 * Requests an image-scan camera token by serializing the request to JSON and POSTing it to the SDK
 * auth path with the repository's API version, then decodes the reply into a token string. Network
 * failures become an AlResponse.Error built from the exception's mapper. A success body that
 * cannot be decoded is logged and thrown as DataDecodeError rather than returned.
 */
package camera.token

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.network.token.CameraTokenRequest
import com.gallator.android.alcore.network.token.TokenRepository
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * @suppress
 */
internal class CameraTokenFetcher(
    private val request: CameraTokenRequest,
    private val sessionToken: String,
    private val repository: TokenRepository,
) {
    suspend fun fetch(): AlResponse<String> {
        // One converter both encodes the request and decodes the reply.
        val json = JsonConverter.JSON_BUILDER
        val body = json.encodeToString(request)
        val response =
            NetworkBuilder.request(
                sessionToken = sessionToken,
                body = body,
                method = "POST",
                endpoint = "/sdk/auth/generate/image-scan/token",
                version = repository.apiVersion,
            )

        return when (response) {
            is Resource.Success -> {
                val packedResponse = response.data
                // Any decode failure is logged and turned into null, so the elvis below throws
                // DataDecodeError in place of the original cause.
                val responseObject =
                    try {
                        json.decodeFromString<CameraTokenResponse>(packedResponse)
                    } catch (cause: Throwable) {
                        AlvLogger.e(cause)
                        null
                    } ?: throw DataDecodeError()

                return AlResponse.Success(responseObject.token)
            }

            is Resource.Error -> {
                return AlResponse.Error(
                    metadata = response.exception.toMapper(),
                )
            }
        }
    }
}
