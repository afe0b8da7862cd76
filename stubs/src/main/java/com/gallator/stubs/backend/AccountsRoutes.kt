/*
 * Backend stand-in: the accounts paths (see BackendServer). Accounts are seed data (the SDK creates
 * none): list applies the filters and paging, PATCH merges the sections sent. Addresses and
 * dossiers are kept per account; a dossier keeps its documents, status and country, PATCH merges
 * (a document replaces the one of its type), PUT swaps the documents.
 */
package com.gallator.stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.time.Instant

object AccountsRoutes {
    private const val ACCOUNTS = "accounts"
    private const val ADDRESSES = "addresses"
    private const val DOSSIERS = "dossiers"

    fun register(server: BackendServer) {
        val store = server.store

        server.route("GET", "/accounts") { call ->
            val found = store.list(ACCOUNTS) { matches(it, call) }.sortedBy { it.str("created_at") }
            Reply.ok(buildJsonObject { put("accounts", JsonArray(Store.page(found, call))) })
        }
        server.route("GET", "/accounts/{account}") { call ->
            Reply.ok(wrap("account", store.get(ACCOUNTS, call.param("account"))))
        }
        server.route("PATCH", "/accounts/{account}") { call ->
            val id = call.param("account")
            store.get(ACCOUNTS, id)
            val body = call.body()
            val changes = JsonObject(
                body.filterKeys { it in setOf("external_id", "profile", "metadata") } +
                    listOfNotNull(body["information"]?.let { "information" to information(it.jsonObject) }) +
                    ("updated_at" to now())
            )
            Reply.ok(wrap("account", store.patch(ACCOUNTS, id, changes)))
        }

        server.route("POST", "/accounts/{account}/addresses") { call ->
            val account = call.param("account")
            store.get(ACCOUNTS, account)
            val body = call.body()
            val first = store.list(ADDRESSES) { it.str("account_uuid") == account }.isEmpty()
            val address = JsonObject(
                mapOf("label" to JsonPrimitive(""), "state" to JsonPrimitive("")) + body + mapOf(
                    "account_uuid" to JsonPrimitive(account),
                    "primary" to JsonPrimitive(first),
                    "updated_at" to now(),
                )
            )
            Reply.ok(wrap("address", store.create(ADDRESSES, address, "address_uuid")), 201)
        }
        server.route("GET", "/accounts/{account}/addresses") { call ->
            val account = call.param("account")
            store.get(ACCOUNTS, account)
            Reply.ok(buildJsonObject { put("addresses", JsonArray(store.list(ADDRESSES) { it.str("account_uuid") == account })) })
        }
        server.route("PATCH", "/accounts/{account}/addresses/{address}") { call ->
            val id = owned(store, ADDRESSES, call, "address")
            Reply.ok(wrap("address", store.patch(ADDRESSES, id, JsonObject(call.body() + ("updated_at" to now())))))
        }
        server.route("DELETE", "/accounts/{account}/addresses/{address}") { call ->
            store.delete(ADDRESSES, owned(store, ADDRESSES, call, "address"))
            Reply.empty()
        }

        server.route("POST", "/accounts/{account}/dossiers") { call ->
            val account = call.param("account")
            store.get(ACCOUNTS, account)
            val body = call.body()
            val dossier = JsonObject(
                listOfNotNull(
                    body["external_id"]?.let { "external_id" to it },
                    body["country_of_issuance"]?.let { "country_of_issuance" to it },
                ).toMap() + mapOf(
                    "account_uuid" to JsonPrimitive(account),
                    "primary" to JsonPrimitive(body["primary"]?.jsonPrimitive?.booleanOrNull ?: false),
                    "status" to JsonPrimitive(status(body, "CREATED")),
                    "documents" to (body["documents"] ?: JsonArray(emptyList())),
                    "updated_at" to now(),
                )
            )
            Reply.ok(wrap("dossier", store.create(DOSSIERS, dossier, "dossier_uuid")), 201)
        }
        server.route("PATCH", "/accounts/{account}/dossiers/{dossier}") { call ->
            val id = owned(store, DOSSIERS, call, "dossier")
            val old = store.get(DOSSIERS, id)
            val body = call.body()
            // a document sent replaces the stored one of its type; the others stay
            val sent = (body["documents"] as? JsonArray).orEmpty()
            val sentTypes = sent.map { it.jsonObject.str("type") }.toSet()
            val kept = (old["documents"] as? JsonArray).orEmpty().filter { it.jsonObject.str("type") !in sentTypes }
            store.put(DOSSIERS, id, dossierChanges(old, body, kept + sent))
            Reply.ok(wrap("dossier", store.get(DOSSIERS, id)))
        }
        server.route("PUT", "/accounts/{account}/dossiers/{dossier}") { call ->
            val id = owned(store, DOSSIERS, call, "dossier")
            val body = call.body()
            store.put(DOSSIERS, id, dossierChanges(store.get(DOSSIERS, id), body, (body["documents"] as? JsonArray).orEmpty()))
            Reply.ok(wrap("dossier", store.get(DOSSIERS, id)))
        }
        server.route("GET", "/accounts/{account}/dossiers") { call ->
            val account = call.param("account")
            store.get(ACCOUNTS, account)
            Reply.ok(buildJsonObject { put("dossiers", JsonArray(store.list(DOSSIERS) { it.str("account_uuid") == account })) })
        }
        server.route("GET", "/accounts/{account}/dossiers/{dossier}") { call ->
            Reply.ok(wrap("dossier", store.get(DOSSIERS, owned(store, DOSSIERS, call, "dossier"))))
        }
        server.route("DELETE", "/accounts/{account}/dossiers/{dossier}") { call ->
            store.delete(DOSSIERS, owned(store, DOSSIERS, call, "dossier"))
            Reply.empty()
        }
    }

    private fun now() = JsonPrimitive(Instant.now().toString())

    private fun wrap(key: String, value: JsonElement) = buildJsonObject { put(key, value) }

    /** The id in path parameter [param], when that object exists under the path's account (else 404). */
    private fun owned(store: Store, collection: String, call: Call, param: String): String =
        call.param(param).also { store.owned(collection, it, "account_uuid", call.param("account")) }

    /** Real-time verification judges the documents at once; otherwise the dossier waits as [otherwise]. */
    private fun status(body: JsonObject, otherwise: String) =
        if (body["real_time_verification"]?.jsonPrimitive?.booleanOrNull == true) "VERIFIED" else otherwise

    private fun dossierChanges(old: JsonObject, body: JsonObject, documents: List<JsonElement>) = Store.merge(
        old, JsonObject(
            body.filterKeys { it in setOf("external_id", "primary", "country_of_issuance") } + mapOf(
                "status" to JsonPrimitive(status(body, old.str("status") ?: "CREATED")),
                "updated_at" to now(),
            )
        )
    ).let { JsonObject(it + ("documents" to JsonArray(documents))) }

    /** The request's information sections as stored: a stakeholder id number keeps only its last 4. */
    private fun information(info: JsonObject): JsonObject {
        val stakeholder = info["stakeholder_information"] as? JsonObject ?: return info
        val id = stakeholder["id_information"] as? JsonObject ?: return info
        val number = id.str("id_number") ?: return info
        val stored = JsonObject(id - "id_number" + ("id_number_last_4" to JsonPrimitive(number.takeLast(4))))
        return JsonObject(info + ("stakeholder_information" to JsonObject(stakeholder + ("id_information" to stored))))
    }

    /** The list filters: exact parent, type, status, stage; created_at within the dates; regex searches. */
    private fun matches(account: JsonObject, call: Call): Boolean {
        val info = account["information"] as? JsonObject ?: JsonObject(emptyMap())
        val contacts = listOfNotNull(info["consumer_information"], info["business_information"], info["cardholder_information"])
            .map { it.jsonObject }
        fun search(name: String, values: List<String?>) =
            call.query[name]?.let { q -> values.any { it != null && Regex(q).containsMatchIn(it) } } ?: true
        val created = account.str("created_at") ?: ""
        return (call.query["parent_account_uuid"]?.let { it == info.str("parent_account_uuid") } ?: true) &&
            listOf("type", "status", "stage").all { k -> call.query[k]?.let { it == account.str(k) } ?: true } &&
            (call.query["start_date"]?.let { created >= it } ?: true) &&
            (call.query["end_date"]?.let { created < it } ?: true) &&
            search("email_address", contacts.map { it.str("email_address") }) &&
            search("phone_number", contacts.map { it.str("phone_number") }) &&
            search("external_id", listOf(account.str("external_id")))
    }
}
