/*
 * The backend stand-in's in-memory data: named collections of JSON objects keyed by id, seeded
 * from seed.json. Creates assign a uuid and keep what was sent, get/list read it back, patch merges,
 * delete removes; an unknown id is a 404 API error.
 */
package com.gallator.stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import java.time.Instant
import java.util.UUID

class Store {
    private val collections = linkedMapOf<String, LinkedHashMap<String, JsonObject>>()

    @Synchronized
    fun collection(name: String): LinkedHashMap<String, JsonObject> = collections.getOrPut(name) { linkedMapOf() }

    /** Keeps [obj] under a new uuid (written to [idKey]) and returns what was stored. */
    @Synchronized
    fun create(name: String, obj: JsonObject, idKey: String = "uuid"): JsonObject {
        val id = UUID.randomUUID().toString()
        val stored = JsonObject(obj + (idKey to JsonPrimitive(id)) + ("created_at" to JsonPrimitive(Instant.now().toString())))
        collection(name)[id] = stored
        return stored
    }

    @Synchronized
    fun put(name: String, id: String, obj: JsonObject): JsonObject = obj.also { collection(name)[id] = it }

    @Synchronized
    fun find(name: String, id: String): JsonObject? = collection(name)[id]

    fun get(name: String, id: String): JsonObject =
        find(name, id) ?: throw ApiException(404, "not_found", "No $name with id $id")

    @Synchronized
    fun list(name: String, filter: (JsonObject) -> Boolean = { true }): List<JsonObject> = collection(name).values.filter(filter)

    /** Merges the non-null fields of [changes] into the stored object (nested objects merge too). */
    @Synchronized
    fun patch(name: String, id: String, changes: JsonObject): JsonObject = put(name, id, merge(get(name, id), changes))

    /** The object [id] of [name] when its [key] is [owner] (e.g. a card under its account); else a 404 API error. */
    fun owned(name: String, id: String, key: String, owner: String): JsonObject =
        get(name, id).takeIf { it.str(key) == owner } ?: throw ApiException(404, "not_found", "No $name with id $id under $owner")

    /** Adds [available] to a wallet's available funds and balance, and [pending] to its pending funds. */
    @Synchronized
    fun moveFunds(walletId: String, available: Long, pending: Long = 0): JsonObject {
        val funds = get("wallets", walletId).getValue("funds").jsonObject
        fun add(key: String, by: Long) = key to JsonPrimitive(funds.getValue(key).jsonPrimitive.long + by)
        return patch("wallets", walletId, JsonObject(mapOf(
            "funds" to JsonObject(mapOf(add("available", available), add("balance", available), add("pending", pending))),
            "updated_at" to JsonPrimitive(Instant.now().toString()),
        )))
    }

    @Synchronized
    fun delete(name: String, id: String): JsonObject = get(name, id).also { collection(name).remove(id) }

    companion object {
        fun merge(base: JsonObject, changes: JsonObject): JsonObject {
            val out = LinkedHashMap<String, JsonElement>(base)
            for ((k, v) in changes) {
                if (v is JsonNull) continue
                val old = out[k]
                out[k] = if (old is JsonObject && v is JsonObject) merge(old, v) else v
            }
            return JsonObject(out)
        }

        /** [items] cut by the "limit" and "offset" query values of [call]. */
        fun <T> page(items: List<T>, call: Call): List<T> {
            val offset = (call.queryInt("offset") ?: 0).coerceAtLeast(0)
            val limit = call.queryInt("limit") ?: items.size
            return items.drop(offset).take(limit.coerceAtLeast(0))
        }

        /** A store holding the seed collections of seed.json (each a list of objects with an id key). */
        fun seeded(): Store {
            val store = Store()
            val seed = Json.parseToJsonElement(BackendServer.resource("seed.json")).jsonObject
            for ((name, items) in seed) {
                for (item in items as JsonArray) {
                    val obj = item.jsonObject
                    val id = (obj["uuid"] ?: obj["id"] ?: obj["code"])?.jsonPrimitive?.content ?: UUID.randomUUID().toString()
                    store.collection(name)[id] = obj
                }
            }
            return store
        }
    }
}

fun JsonObject.str(name: String): String? = (this[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
