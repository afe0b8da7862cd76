/*
 * Backend stand-in: the cards paths (see BackendServer). An issued card keeps what was sent, takes
 * its type from the seeded card product and starts CREATED with the initial balance; it is read
 * back under its own account only. Cancel sets CANCELED (the card stays readable), activate sets
 * ACTIVE, freeze FROZEN (an ACTIVE card only), unfreeze ACTIVE (a FROZEN card only); a cancelled
 * card refuses every action (409). Actions answer {}.
 */
package com.gallator.stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object CardsRoutes {
    private const val CARDS = "cards"

    fun register(server: BackendServer) {
        val store = server.store

        fun card(call: Call): JsonObject = store.owned(CARDS, call.param("card"), "account_uuid", call.param("account"))

        /** Sets [status]; a cancelled card refuses it, and [from] (when given) must be the current status. */
        fun setStatus(call: Call, status: String, from: String?): Reply {
            val current = card(call).str("status")
            if (current == "CANCELED") throw ApiException(409, "card_canceled", "Card ${call.param("card")} is cancelled")
            if (from != null && current != from) throw ApiException(409, "invalid_card_status", "Card ${call.param("card")} is $current, not $from")
            store.patch(CARDS, call.param("card"), buildJsonObject { put("status", status) })
            return Reply.ok(JsonObject(emptyMap()))
        }

        server.route("POST", "/v1/cards/{account}") { call ->
            val body = call.body()
            body.str("external_id") ?: throw ApiException(400, "invalid_request", "external_id is required")
            val productId = body.str("product_id") ?: throw ApiException(400, "invalid_request", "product_id is required")
            val product = store.find("card_products", productId) ?: throw ApiException(400, "invalid_product", "Unknown product $productId")
            val card = store.create(CARDS, JsonObject(body + mapOf(
                "account_uuid" to JsonPrimitive(call.param("account")),
                "type" to product.getValue("type"),
                "status" to JsonPrimitive("CREATED"),
                "balance" to (body["initial_balance"] ?: JsonPrimitive(0)),
            )), idKey = "card_uuid")
            Reply.ok(buildJsonObject { put("card", card) }, 201)
        }
        server.route("GET", "/v1/cards/{account}") { call ->
            val cards = store.list(CARDS) { it.str("account_uuid") == call.param("account") }
            Reply.ok(buildJsonObject { put("cards", JsonArray(Store.page(cards, call))) })
        }
        server.route("GET", "/v1/cards/{account}/{card}") { call ->
            Reply.ok(buildJsonObject { put("card", card(call)) })
        }
        server.route("PATCH", "/v1/cards/{account}/{card}") { call ->
            card(call)
            val body = call.body()
            if (body["auth_rules"] !is JsonObject) throw ApiException(400, "invalid_request", "auth_rules is required")
            val changes = JsonObject(body.filterKeys { it == "auth_rules" || it == "metadata" })
            Reply.ok(buildJsonObject { put("card", store.patch(CARDS, call.param("card"), changes)) })
        }
        server.route("DELETE", "/v1/cards/{account}/{card}") { call -> setStatus(call, "CANCELED", null) }
        server.route("POST", "/v1/cards/{account}/{card}/activate") { call ->
            call.body().str("last_4") ?: throw ApiException(400, "invalid_request", "last_4 is required")
            setStatus(call, "ACTIVE", null)
        }
        server.route("POST", "/v1/cards/{account}/{card}/freeze") { call -> setStatus(call, "FROZEN", "ACTIVE") }
        server.route("POST", "/v1/cards/{account}/{card}/unfreeze") { call -> setStatus(call, "ACTIVE", "FROZEN") }
    }
}
