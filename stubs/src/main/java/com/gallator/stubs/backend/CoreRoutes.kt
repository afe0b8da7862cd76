/*
 * Backend stand-in: the core paths (see BackendServer). The image-scan token is issued for the
 * account that asks for it.
 */
package com.gallator.stubs.backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

object CoreRoutes {
    fun register(server: BackendServer) {
        server.route("POST", "/sdk/auth/generate/image-scan/token") { call ->
            val account = call.body().str("account_uuid") ?: throw ApiException(400, "invalid_request", "account_uuid is required")
            Reply.ok(buildJsonObject { put("token", "scan-$account-${UUID.randomUUID()}") })
        }
    }
}
