/*
 * Builds the HTTP clients for the main API and for an address-assertion service, then runs calls
 * through them and turns replies into Resource values. prepareNetworkEnv must run first: it sets
 * apiRequests, melissaRequests and userAgent, and both request entry points refuse to run while
 * their client is null. In request, the body is wrapped and encrypted under a fresh request id,
 * posted, and the reply is decrypted with the keychain found by that id. Error bodies go through
 * handleErrorResponse and then toHttpErrorResponse, which map them to typed AlError subclasses,
 * and request catches these and returns them as Resource.Error.
 */
package com.gallator.android.alcore.network

import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.ErrorCode
import com.gallator.android.alcore.error.GenericError
import com.gallator.android.alcore.error.data.DataEncodeError
import com.gallator.android.alcore.error.data.InvalidData
import com.gallator.android.alcore.error.network.ApiErrorResponse
import com.gallator.android.alcore.error.network.HttpErrorResponse
import com.gallator.android.alcore.error.network.MaintenanceError
import com.gallator.android.alcore.error.network.NetworkError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.http.HttpErrors
import com.gallator.android.alcore.network.melissa.AssertAddressRequest
import com.gallator.android.alcore.network.melissa.MelissaRequests
import com.gallator.android.alcore.network.melissa.RecordRequest
import com.gallator.android.alcore.network.response.ApiErrorResponseObject
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.security.EncryptionBaseModel
import com.gallator.android.alcore.security.EncryptionBaseRequest
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.alcore.utils.Utils
import app.crypto.PublicKeyParser
import app.crypto.RequestKeychain
import app.http.HttpClientProvider
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.security.PublicKey
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import app.melissa.serial.AssertAddressResponse
import network.response.ApiEncryptedBody
import network.response.ApiMaintenanceResponseObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retry.RetryCallAdapterFactory
import app.secrets.SecretStore
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * Process-wide singleton, so the clients and user agent built by prepareNetworkEnv are shared by
 * every caller until it runs again.
 */
object NetworkBuilder {

    /**
     * Null until prepareNetworkEnv succeeds; tests may replace it through the internal setter to
     * inject a fake client.
     */
    @set:VisibleForTesting
    var apiRequests: APIRequests? = null
        internal set
    @set:VisibleForTesting
    var melissaRequests: MelissaRequests? = null
        internal set
    /**
     * Built lazily on the first prepareNetworkEnv call, and the same HTTP client then backs both
     * Retrofit instances.
     */
    private val clientHolder by lazy { HttpClientProvider() }

    /**
     * Stays null until prepareNetworkEnv finishes, so a request sent before then carries a null
     * User-Agent.
     */
    private var userAgent: String? = null

    private val utf8Charset = Charsets.UTF_8

    /**
     * Returns early with only a debug log when either secret is missing, leaving both clients null
     * so that later requests throw NetworkError.
     */
    internal fun prepareNetworkEnv(context: Context) {
        if (SecretStore.networkSecret == null || SecretStore.secret == null) {
            AlvLogger.d("Tried to initialize without setting Gallator Environment.")
            return
        }

        prepareNetworkEnv(true)

        // Builds the app part of the user agent; e.g. package "a.b", versionName "1.2", version
        // code 7 gives "a.b/1.2(7) ", with a trailing space before the SDK part. If versionName is
        // null, only "a.b " is used.
        val packageInfoStr = try {
            with(context.packageManager.getPackageInfo(context.packageName, 0)) {
                var str = packageName
                if (versionName != null) {
                    str += "/$versionName"
                    // longVersionCode exists only from API 28, so older devices fall back to the
                    // int versionCode.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        str += "($longVersionCode)"
                    } else {
                        str += "(${versionCode})"
                    }
                }
                "$str "
            }
        } catch (e: Exception) {
            // On any lookup failure the app part is empty and the user agent is just the fixed SDK
            // identifier.
            print(e.message)
            ""
        }

        userAgent =
            packageInfoStr + "com.gallator.android.alcore/0.9.32(27)"
    }


    /**
     * Builds both clients from the environment already set in SecretStore (by Gallator.init); the
     * cards SDK calls it on its init with [rebuild] true. The user agent is left as the Context
     * form made it.
     */
    internal fun prepareNetworkEnv(rebuild: Boolean) {
        if (SecretStore.networkSecret == null || SecretStore.secret == null) {
            AlvLogger.d("Tried to initialize without setting Gallator Environment.")
            return
        }

        // The main API's base URL comes from networkSecret, and RetryCallAdapterFactory wraps
        // every call this interface creates.
        val retrofitGallator: Retrofit =
            Retrofit.Builder()
                .baseUrl(SecretStore.networkSecret!!.endpoint)
                .addConverterFactory(JsonConverter.JSON_BUILDER.asConverterFactory(JsonConverter.JSON_MEDIA_TYPE))
                .addCallAdapterFactory(RetryCallAdapterFactory())
                .client(clientHolder.client)
                .build()

        apiRequests = retrofitGallator.create(APIRequests::class.java)

        // Same converter, retry adapter and client as the main API, but based on the mlVerifyUrl
        // from the other secret.
        val retrofitMelissa: Retrofit =
            Retrofit.Builder()
                .baseUrl(SecretStore.secret!!.mlVerifyUrl)
                .addConverterFactory(JsonConverter.JSON_BUILDER.asConverterFactory(JsonConverter.JSON_MEDIA_TYPE))
                .addCallAdapterFactory(RetryCallAdapterFactory())
                .client(clientHolder.client)
                .build()

        melissaRequests = retrofitMelissa.create(MelissaRequests::class.java)
    }

    /**
     * Wraps payload, method and full URL in one JSON envelope, encrypts it with a symmetric key
     * created for this request id, and wraps that key and salt with the server's RSA key. Any
     * failure along the way is logged and rethrown as DataEncodeError.
     */
    private fun encryptRequest(
        reqBody: String?,
        method: String,
        endpoint: String,
        requestId: String,
    ): EncryptionBaseRequest {
        try {
            val body =
                EncryptionBaseModel(payload = reqBody, method = method, endpoint = endpoint)

            val bodyString =
                JsonConverter.JSON_BUILDER.encodeToString(EncryptionBaseModel.serializer(), body)

            // The keychain is created under requestId; decryptResponse and handleErrorResponse
            // later look it up by id, so the same id must reach them.
            val keychain = RequestKeychain.createKeychain(requestId, bodyString)
            val key = keychain.first
            val encrypted = keychain.second.result
            val salt = keychain.second.salt

            // The public key is parsed from the configured certificate on every call, and
            // networkSecret must be non-null here.
            val publicKey: PublicKey =
                PublicKeyParser.parsePublicKey(SecretStore.networkSecret!!.cert.certificate)

            val encodedEncrypted = Utils.encodeBase64(encrypted)

            // The symmetric key and salt are sent wrapped with the server's RSA public key
            val toEncrypt =
                "${Utils.encodeBase64(key.encoded)}::${Utils.encodeBase64(salt)}".toByteArray(
                    charset = utf8Charset,
                )

            // PKCS#1 v1.5 padding limits the plaintext to the key size minus 11 bytes, so the
            // base64 key, "::" and base64 salt must fit in one RSA block.
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val os = ByteArrayOutputStream()
            // Closing the CipherOutputStream calls doFinal, and only then are the RSA output bytes
            // written to os.
            val cos = CipherOutputStream(os, cipher)
            cos.write(toEncrypt)
            cos.close()
            val keyStr = Utils.encodeBase64(os.toByteArray())
            val identity = SecretStore.networkSecret!!.cert.identity

            // The server gets the wrapped key, the base64 ciphertext and the certificate identity
            // so it can pick its private key.
            return EncryptionBaseRequest(k = keyStr, p = encodedEncrypted, i = identity)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            throw DataEncodeError()
        }
    }

    /**
     * Decodes and decrypts a successful body with the keychain for requestId. A null decrypted
     * result yields "", while any exception becomes InvalidData.
     */
    private fun decryptResponse(
        requestId: String,
        responseCode: Int,
        response: ApiEncryptedBody,
    ): String {
        try {
            // A body with no payload is passed as ApiEncryptedBody() from request, so decoding or
            // decryption of that default runs here too.
            val result = RequestKeychain.decryptAndRemoveKeychain(requestId, Utils.decodeBase64(response.p))
            var strResult = ""
            if (result.result != null) {
                strResult = String(result.result, utf8Charset)
            }

            AlvLogger.buildRemoteResponseLog(responseCode, strResult)

            return strResult
        } catch (e: Throwable) {
            AlvLogger.e(e)
            throw InvalidData("invalid gallator response.")
        }
    }

    /**
     * Turns a non-blank error body into an exception, or into a string only for 409. Order
     * matters: decrypt if possible, then check for maintenance (503), then the API error JSON,
     * then fall back to a plain HTTP error.
     */
    private fun handleErrorResponse(
        requestId: String,
        responseText: String,
        response: Response<*>,
    ): String {
        var strResult = responseText
        try  {
            // A body that is not the encrypted envelope parses to null instead of throwing, so the
            // plain text can still be used.
            val encryptedBody = try {
                JsonConverter.JSON_BUILDER.decodeFromString(ApiEncryptedBody.serializer(), responseText)
            } catch (e: Throwable) {
                AlvLogger.e(e)
                null
            }

            // When decryption yields no result, strResult keeps the raw body text; the warning is
            // skipped for 401, where a plain body is expected.
            val result = RequestKeychain.decryptAndRemoveKeychain(requestId, Utils.decodeBase64(encryptedBody?.p.orEmpty()))
            if (result.result != null) {
                strResult = String(result.result, utf8Charset)
            } else if (response.code() != HttpErrors.ERROR_HTTP_401.code) {
                // If the error body can't be decrypted, the plain body is used
                AlvLogger.w("Something went wrong when decrypting error body. Using plain body!")
            }
        } catch (e: Throwable) {
            AlvLogger.e(e)
            // Any exception from decoding or decryption is logged with the raw text and mapped by
            // status code alone.
            AlvLogger.buildRemoteResponseLog(response.code(), strResult)
            throw toHttpErrorResponse(response)
        }

        AlvLogger.buildRemoteResponseLog(response.code(), strResult)
        // Only a 503 whose body parses as a maintenance object becomes MaintenanceError; other 503
        // bodies go on to the generic error parsing below.
        val maintenanceObject = if (response.code() == HttpErrors.ERROR_HTTP_503.code) {
            try {
                JsonConverter.JSON_BUILDER.decodeFromString(ApiMaintenanceResponseObject.serializer(), strResult)
            } catch (e: Throwable) {
                AlvLogger.e(e)
                null
            }
        } else null
        if (maintenanceObject != null) {
            throw MaintenanceError(
                maintenanceObject.startTime,
                maintenanceObject.endTime,
                maintenanceObject.description
            )
        }

        // A body that parses as ApiErrorResponseObject always ends in ApiErrorResponse, whatever
        // the status code.
        val errorResponseObject = try {
            JsonConverter.JSON_BUILDER.decodeFromString(ApiErrorResponseObject.serializer(), strResult)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            null
        }

        // For 409 with an unparsable body, the text goes back to request, which wraps it in
        // Resource.Success; e.g. a 409 with body "conflict" returns "conflict".
        if (errorResponseObject == null) {
            return if (response.code() == HttpErrors.ERROR_HTTP_409.code) {
                strResult
            } else {
                // unknown API error occurred, throw http error response instead
                throw toHttpErrorResponse(response)
            }
        }

        throw ApiErrorResponse(
            httpCode = response.code(),
            apiErrorCode = errorResponseObject.errorCode,
            errorDescription = errorResponseObject.errorDescription
        )
    }

    /**
     * Maps the status code to an HttpErrorResponse with a fixed description; codes not listed,
     * such as 409 or 500, use the constructor with only the code.
     */
    private fun toHttpErrorResponse(response: Response<*>): HttpErrorResponse {
        return when (response.code()) {
            HttpErrors.ERROR_HTTP_400.code -> HttpErrorResponse(
                HttpErrors.ERROR_HTTP_400.code,
                HttpErrors.ERROR_HTTP_400.desc
            )

            HttpErrors.ERROR_HTTP_401.code -> HttpErrorResponse(
                HttpErrors.ERROR_HTTP_401.code,
                "${HttpErrors.ERROR_HTTP_401.desc} You don't have access. Token is invalid."
            )

            HttpErrors.ERROR_HTTP_403.code -> HttpErrorResponse(
                HttpErrors.ERROR_HTTP_403.code,
                HttpErrors.ERROR_HTTP_403.desc
            )

            HttpErrors.ERROR_HTTP_404.code -> HttpErrorResponse(
                HttpErrors.ERROR_HTTP_404.code,
                HttpErrors.ERROR_HTTP_404.desc
            )

            HttpErrors.ERROR_HTTP_422.code -> HttpErrorResponse(
                HttpErrors.ERROR_HTTP_422.code,
                "${HttpErrors.ERROR_HTTP_422.desc} Payment card token identifier not found"
            )

            HttpErrors.ERROR_HTTP_503.code -> HttpErrorResponse(
                HttpErrors.ERROR_HTTP_503.code,
                HttpErrors.ERROR_HTTP_503.desc
            )

            else -> HttpErrorResponse(response.code())
        }
    }

    /**
     * Sends one encrypted POST to the main API and never throws after the init check: every
     * failure, including exceptions from the helpers, is returned as Resource.Error.
     */
    suspend fun request(
        sessionToken: String,
        body: String?,
        method: String,
        endpoint: String,
        version: String?,
    ): Resource<String> {

        // This check sits outside the try, so callers see a thrown NetworkError, not a
        // Resource.Error, when the environment was not prepared.
        if (apiRequests == null) {
            throw NetworkError(
                "Gallator Environment must be initialized.",
                ErrorCode.NETWORK_INVALID_URL.code,
            )
        }

        var requestId: String
        try {
            val auth = "Bearer $sessionToken"
            val url = SecretStore.networkSecret!!.endpoint + endpoint
            // A new random UUID per call gives each request its own keychain entry and
            // Alv-Request-Id header.
            requestId = UUID.randomUUID().toString()
            val baseBody = encryptRequest(body, method, url, requestId)
            val logHeaders =
                arrayListOf(
                    "...",
                    "User-Agent: $userAgent",
                    "Alv-Request-Id: $requestId",
                    "Version: $version",
                )

            AlvLogger.buildRemoteRequestLog(body, method, url, logHeaders)

            val response = apiRequests!!.postToGallatorApi(
                token = auth,
                userAgent = userAgent.orEmpty(),
                requestUniqueId = requestId,
                version = version,
                body = baseBody,
            )

            // The server may answer with its own request id, which then keys the decryption
            val requestIdFromServer = response.headers().get(APIRequests.UNIQUE_REQUEST_ID_HEADER)
            requestId = requestIdFromServer ?: requestId

            return if (response.isSuccessful) {
                val code = response.code()
                // A successful reply with no body is decrypted as a default ApiEncryptedBody, not
                // treated as an error.
                val jsonBody = response.body() ?: ApiEncryptedBody()
                Resource.Success(decryptResponse(requestId, code, jsonBody))
            } else {
                val errorBodyString = response.errorBody()?.string()
                // With no error body there is nothing to decrypt, so the status code alone decides
                // the error.
                if (errorBodyString.isNullOrBlank()) {
                    val httpErrorResponse = toHttpErrorResponse(response)
                    AlvLogger.buildRemoteResponseLog(response.code(), httpErrorResponse.toString())
                    Resource.Error(httpErrorResponse)
                } else {
                    // handleErrorResponse throws for every case except a 409 it cannot parse, so
                    // Success here carries that 409 text.
                    Resource.Success(handleErrorResponse(requestId, errorBodyString, response))
                }
            }
        } catch (e: Throwable) {
            AlvLogger.e(e)
            // AlError subclasses such as ApiErrorResponse or MaintenanceError pass through
            // unchanged; any other Throwable is wrapped in NetworkError with its message.
            return Resource.Error(e as? AlError ?: NetworkError(e.message))
        }
    }

    /**
     * Rx form (the cards SDK): [request] without a Version header; an Error, or the NetworkError
     * thrown when the environment was not prepared, is the Single's error.
     */
    fun request(sessionToken: String, body: String?, method: String, endpoint: String): Single<String> =
        rxSingle {
            when (val response = request(sessionToken, body, method, endpoint, null)) {
                is Resource.Success -> response.data
                is Resource.Error -> throw response.exception
            }
        }

    /**
     * Sends one record to the address-assertion service, unencrypted, with the customer id from
     * the secret store; like request, it throws only when the client is missing.
     */
    internal suspend fun melissaRequest(record: RecordRequest): Resource<AssertAddressResponse> {
        if (melissaRequests == null) {
            throw NetworkError(
                "Gallator Environment must be initialized.",
                ErrorCode.NETWORK_INVALID_URL.code,
            )
        }

        try {
            AlvLogger.buildRemoteRequestLog(
                body = record.toString(),
                method = "POST",
                endpoint = "v3/WEB/ContactVerify/doContactVerify",
            )
            // Each call sends exactly one record, with the fixed transmission reference "Check".
            val request = AssertAddressRequest(
                actions = "Check",
                customerId = SecretStore.secret!!.mlCustomerId,
                records = listOf(record),
            )

            val response = melissaRequests!!.assertAddress(request)
            val body = response.body()

            // A 2xx reply with a null body counts as an error, and the raw error body text becomes
            // the GenericError message.
            return if (response.isSuccessful && body != null) {
                AlvLogger.buildRemoteResponseLog(response.code(), body.toString())
                Resource.Success(body)
            } else {
                AlvLogger.buildRemoteResponseLog(response.code(), response.message())
                Resource.Error(GenericError(response.errorBody()?.string()))
            }
        } catch (e: Throwable) {
            AlvLogger.e(e)
            return Resource.Error(e as? AlError ?: NetworkError(e.message))
        }
    }

    /**
     * Drops null entries and URL-encodes each value's string form; e.g. {a=1, b=null, c="x y"}
     * gives "?a=1&c=x+y". Keys are not encoded.
     */
    fun buildQuery(queryMap: Map<String, Any?>): String {
        val query = queryMap
            .filterValues { it != null }
            .map { "${it.key}=${URLEncoder.encode("${it.value}", "UTF-8")}" }
            .joinToString("&")
        // An empty map, or one with only null values, yields "" with no question mark.
        return if (query.isNotEmpty()) "?$query" else query
    }
}
