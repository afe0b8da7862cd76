/*
 * Stand-in for the SDK's backend API server, which can't be had here: a small JDK HTTP server on
 * loopback that speaks the SDK's real envelope and serves the REST paths the SDKs send from an
 * in-memory Store (seeded from seed.json). Every call is POST /alcore with {"k","p","i"}: k is the
 * RSA-wrapped "base64(aesKey)::base64(iv)", p the AES-GCM encrypted {"payload","method","endpoint"};
 * the reply is {"p"} encrypted with the same key and IV, with Alv-Request-Id echoed. Errors answer
 * {"error_code","error_description"} in clear. It also serves the address check
 * (v3/WEB/ContactVerify/doContactVerify, see AddressCheck). The RSA key pair and certificate in
 * the resources beside this file are its own, generated for it.
 */
package com.gallator.stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** An error the API answers with: HTTP [status] and body {"error_code","error_description"}. */
class ApiException(val status: Int, val code: String, val description: String) : RuntimeException("$status $code $description")

/** What a route answers: [body] is encrypted into {"p"}; a null body answers 204 with none. */
class Reply(val status: Int, val body: String?, val encrypt: Boolean = true) {
    companion object {
        fun ok(json: JsonElement, status: Int = 200) = Reply(status, json.toString())
        fun empty() = Reply(204, null)
        /** A reply sent as it is, in clear (e.g. an error page or a maintenance notice). */
        fun raw(status: Int, text: String?) = Reply(status, text, encrypt = false)
    }
}

/** One API call after the envelope is opened. */
class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val payload: String?,
    val token: String?,
    val version: String?,
) {
    fun param(name: String): String = params.getValue(name)
    /** The request body as a JSON object; a missing or non-object body is a 400 API error. */
    fun body(): JsonObject = try {
        Json.parseToJsonElement(payload ?: "").jsonObject
    } catch (e: Exception) {
        throw ApiException(400, "invalid_request", "A JSON object body is required")
    }
    fun queryInt(name: String): Int? = query[name]?.toIntOrNull()
    /** Repeated keys (a=1&a=2) and comma lists (a=1,2) both give every value. */
    fun queryList(name: String): List<String> = query[name]?.split(',')?.filter { it.isNotBlank() } ?: emptyList()
}

class BackendServer(port: Int = 0) : Closeable {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Route>()
    private val privateKey: PrivateKey
    val certificatePem: String = resource("server-cert.pem")
    val identity = "gallator-backend-stand-in"
    val store = Store.seeded()
    /** Every call as it reached a route, newest last (tests read what the SDK sent). */
    val calls: MutableList<Call> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        val pem = resource("server-key.pem").replace(Regex("-----[A-Z ]+-----|\\s"), "")
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)))
        http.createContext("/alcore") { exchange -> serveApi(exchange) }
        http.createContext("/v3/WEB/ContactVerify/doContactVerify") { exchange -> AddressCheck.serve(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        CoreRoutes.register(this)
        PaymentsRoutes.register(this)
        AccountsRoutes.register(this)
        CardsRoutes.register(this)
        RemitRoutes.register(this)
    }

    /** The base URL the SDK is pointed at (loopback, ends in "/"). */
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    fun start(): BackendServer = apply { http.start() }

    override fun close() = http.stop(0)

    /**
     * Adds a route; [pattern] is a path such as "/v1/cards/{account}/{card}". A route added later
     * wins over an earlier one for the same call, so a test can replace an answer.
     */
    fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes.add(0, Route(method, pattern.trim('/').split('/'), handler))
    }

    private class Route(val method: String, val parts: List<String>, val handler: (Call) -> Reply) {
        fun match(method: String, path: List<String>): Map<String, String>? {
            if (method != this.method || path.size != parts.size) return null
            val params = mutableMapOf<String, String>()
            for ((p, v) in parts.zip(path)) {
                if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = v
                else if (p != v) return null
            }
            return params
        }
    }

    private fun serveApi(exchange: HttpExchange) {
        exchange.use {
            val requestId = exchange.requestHeaders.getFirst("Alv-Request-Id")
            if (requestId != null) exchange.responseHeaders.add("Alv-Request-Id", requestId)
            val envelope = try {
                Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            } catch (e: Exception) {
                return send(exchange, 400, error("invalid_envelope", "Body is not the encrypted envelope"))
            }
            // k: RSA(PKCS#1 v1.5) of "base64(key)::base64(iv)"
            val (key, iv) = try {
                val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                rsa.init(Cipher.DECRYPT_MODE, privateKey)
                val plain = rsa.doFinal(b64(envelope.string("k"))).decodeToString().split("::")
                b64(plain[0]) to b64(plain[1])
            } catch (e: Exception) {
                return send(exchange, 400, error("invalid_envelope", "Envelope key can't be opened"))
            }
            val inner = try {
                Json.parseToJsonElement(aes(Cipher.DECRYPT_MODE, key, iv, b64(envelope.string("p"))).decodeToString()).jsonObject
            } catch (e: Exception) {
                return send(exchange, 400, error("invalid_envelope", "Envelope payload can't be opened"))
            }
            val reply = dispatch(inner, exchange.requestHeaders.getFirst("Authorization"), exchange.requestHeaders.getFirst("Version"))
            val text = reply.body
            when {
                text == null -> send(exchange, reply.status, null)
                !reply.encrypt -> send(exchange, reply.status, text)
                else -> send(exchange, reply.status, buildJsonObject {
                    put("p", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv, text.encodeToByteArray())))
                }.toString())
            }
        }
    }

    private fun dispatch(inner: JsonObject, auth: String?, version: String?): Reply {
        val method = inner.string("method")
        // endpoint = configured base URL + path[?query]; route on the path alone
        val endpoint = inner.string("endpoint")
        val full = if ("://" in endpoint) endpoint.substringAfter("://").substringAfter('/', "") else endpoint
        val path = full.substringBefore('?').split('/').filter { it.isNotEmpty() }
        val query = linkedMapOf<String, String>()
        full.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.forEach {
            val k = URLDecoder.decode(it.substringBefore('='), "UTF-8")
            val v = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            query[k] = query[k]?.let { old -> "$old,$v" } ?: v
        }
        val payload = (inner["payload"] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        for (route in routes) {
            val params = route.match(method, path) ?: continue
            val call = Call(method, "/" + path.joinToString("/"), params, query, payload, auth?.removePrefix("Bearer "), version)
            calls.add(call)
            return try {
                route.handler(call)
            } catch (e: ApiException) {
                Reply.raw(e.status, error(e.code, e.description))
            } catch (e: IllegalArgumentException) {
                // a request value the route can't read (a number, a date, a search pattern)
                Reply.raw(400, error("invalid_request", e.message ?: e.toString()))
            } catch (e: java.time.DateTimeException) {
                Reply.raw(400, error("invalid_request", e.message ?: e.toString()))
            } catch (e: RuntimeException) {
                Reply.raw(500, error("server_error", e.toString()))
            }
        }
        return Reply.raw(404, error("not_found", "No route for $method /${path.joinToString("/")}"))
    }

    private fun send(exchange: HttpExchange, status: Int, text: String?) {
        exchange.responseHeaders.add("Content-Type", "application/json")
        if (text == null) {
            exchange.sendResponseHeaders(status, -1)
        } else {
            val bytes = text.encodeToByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    companion object {
        fun error(code: String, description: String): String = buildJsonObject {
            put("error_code", code)
            put("error_description", description)
        }.toString()

        internal fun resource(name: String): String =
            BackendServer::class.java.getResourceAsStream(name)!!.readBytes().decodeToString()

        private fun b64(s: String) = Base64.getDecoder().decode(s)

        private fun aes(mode: Int, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
            return cipher.doFinal(data)
        }

        private fun JsonObject.string(name: String) = getValue(name).jsonPrimitive.content

        /** Starts the stand-in on the port given (0: any free port) and prints its address. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("Backend stand-in listening on ${server.baseUrl}")
            println("Certificate (identity ${server.identity}):\n${server.certificatePem}")
        }
    }
}
