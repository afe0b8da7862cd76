/*
 * Backend stand-in: the remit paths (see BackendServer). Beneficiaries belong to a (seed) account and
 * payout methods to a beneficiary; numbers sent in full (account, CLABE, IBAN, card, id) are kept
 * as their last four digits. Banks, payout currencies, cash pickup cities and locations and the FX
 * rate table are seed data. Quote rule: rate = the seed rate of source->target (or the request's
 * exchange_rate), lowered by exchange_rate_markup percent; each service fee is its value's amount,
 * or percent of the send amount, capped by cap; UPCHARGE fees add to the transaction cost (with
 * the corridor's seed fee), DEDUCT fees come off the amount converted, so
 * target = (send - deducted) * rate. A remittance spends a quote of its wallet once and debits
 * send amount + transaction cost from the wallet's funds, recorded as an INTERNATIONAL_TRANSFER.
 */
package com.gallator.stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant

/**
 * Registers handlers on a BackendServer that all read and write the server's one Store, so records
 * created through one route are seen by the others. Bodies pass through mask before they are
 * stored, and every payout method that is created or patched is then passed to keepOnePrimary.
 * Both quote routes turn the Priced result of price into JSON, but only the wallet route stores
 * it, as a quote that expires after fifteen minutes. The remittance route holds the store's lock
 * while it checks the quote and funds, debits the wallet, marks the quote used and records the
 * transaction.
 */
object RemitRoutes {
    private const val BENEFICIARIES = "beneficiaries"
    private const val PAYOUT_METHODS = "payout_methods"
    private const val QUOTES = "quotes"

    /** Full numbers the API keeps only as their last four digits. */
    private val masked = mapOf(
        "account_number" to "account_number_last_4", "clabe_number" to "clabe_number_last_4",
        "iban" to "iban_number_last_4", "pan" to "pan_last_4", "id_number" to "id_number_last_4",
    )

    fun register(server: BackendServer) {
        val store = server.store

        // ---- beneficiaries (per account)
        fun beneficiary(call: Call): JsonObject = store.owned(BENEFICIARIES, call.param("beneficiary"), "account_uuid", call.param("account"))

        server.route("POST", "/accounts/{account}/beneficiaries") { call ->
            store.get("accounts", call.param("account"))
            val body = call.body()
            for (key in listOf("external_id", "type", "country", "currency")) {
                body.str(key) ?: throw ApiException(400, "invalid_request", "$key is required")
            }
            val now = now()
            val created = store.create(BENEFICIARIES, JsonObject(mask(body) + mapOf(
                "account_uuid" to JsonPrimitive(call.param("account")), "status" to JsonPrimitive("ACTIVE"), "updated_at" to JsonPrimitive(now),
            )), idKey = "beneficiary_uuid")
            Reply.ok(buildJsonObject { put("beneficiary", created) }, 201)
        }
        server.route("GET", "/accounts/{account}/beneficiaries") { call ->
            store.get("accounts", call.param("account"))
            val withTransactions = call.query["with_transactions_only"] == "true"
            val found = store.list(BENEFICIARIES) { b ->
                b.str("account_uuid") == call.param("account") &&
                    listOf("type", "status", "legal_type").all { key -> call.query[key]?.let { it == b.str(key) } ?: true } &&
                    (!withTransactions || store.list("transactions") { it.str("beneficiary_uuid") == b.str("beneficiary_uuid") }.isNotEmpty())
            }
            Reply.ok(buildJsonObject { put("beneficiaries", JsonArray(Store.page(found, call))) })
        }
        server.route("GET", "/accounts/{account}/beneficiaries/{beneficiary}") { call ->
            Reply.ok(buildJsonObject { put("beneficiary", beneficiary(call)) })
        }
        server.route("PATCH", "/accounts/{account}/beneficiaries/{beneficiary}") { call ->
            val id = beneficiary(call).str("beneficiary_uuid")!!
            val patched = store.patch(BENEFICIARIES, id, JsonObject(mask(call.body()) + ("updated_at" to JsonPrimitive(now()))))
            Reply.ok(buildJsonObject { put("beneficiary", patched) })
        }
        server.route("DELETE", "/accounts/{account}/beneficiaries/{beneficiary}") { call ->
            store.delete(BENEFICIARIES, beneficiary(call).str("beneficiary_uuid")!!)
            Reply.ok(JsonObject(emptyMap()))
        }

        // ---- payout methods (per beneficiary)
        server.route("POST", "/beneficiaries/{beneficiary}/payout-methods") { call ->
            val owner = store.get(BENEFICIARIES, call.param("beneficiary"))
            val body = call.body()
            body.str("external_id") ?: throw ApiException(400, "invalid_request", "external_id is required")
            val details = body["payout_method_details"] as? JsonObject
                ?: throw ApiException(400, "invalid_request", "payout_method_details is required")
            (details["cash_pickup_location"] as? JsonObject)?.str("cash_pickup_location_uuid")?.let { store.get("cash_pickup_locations", it) }
            val now = now()
            val created = store.create(PAYOUT_METHODS, JsonObject(mask(body) + mapOf(
                "beneficiary_uuid" to JsonPrimitive(owner.str("beneficiary_uuid")),
                "country" to (body["country"] ?: owner.getValue("country")),
                "currency" to (body["currency"] ?: owner.getValue("currency")),
                "primary" to (body["primary"] ?: JsonPrimitive(false)),
                "status" to JsonPrimitive("ACTIVE"),
                "payout_method_details" to withBankName(store, mask(details)),
                "updated_at" to JsonPrimitive(now),
            )), idKey = "payout_method_uuid")
            keepOnePrimary(store, created)
            Reply.ok(buildJsonObject { put("payout_method", created) }, 201)
        }
        server.route("GET", "/beneficiaries/{beneficiary}/payout-methods") { call ->
            store.get(BENEFICIARIES, call.param("beneficiary"))
            val found = store.list(PAYOUT_METHODS) { it.str("beneficiary_uuid") == call.param("beneficiary") }
            Reply.ok(buildJsonObject {
                put("records", found.size)
                put("payout_methods", JsonArray(Store.page(found, call)))
            })
        }
        server.route("GET", "/payout-methods/{uuid}") { call ->
            Reply.ok(buildJsonObject { put("payout_method", store.get(PAYOUT_METHODS, call.param("uuid"))) })
        }
        server.route("PATCH", "/payout-methods/{uuid}") { call ->
            val body = call.body()
            val changes = JsonObject(listOf("external_id", "primary", "label").mapNotNull { k -> body[k]?.let { k to it } }.toMap())
            val patched = store.patch(PAYOUT_METHODS, call.param("uuid"), JsonObject(changes + ("updated_at" to JsonPrimitive(now()))))
            keepOnePrimary(store, patched)
            Reply.ok(buildJsonObject { put("payout_method", patched) })
        }
        server.route("DELETE", "/payout-methods/{uuid}") { call ->
            store.delete(PAYOUT_METHODS, call.param("uuid"))
            Reply.ok(JsonObject(emptyMap()))
        }

        // ---- banks and currencies (seed); registered after /payout-methods/{uuid} so "banks" wins
        server.route("GET", "/payout-methods/banks") { call ->
            val country = call.query["country"] ?: throw ApiException(400, "invalid_request", "country is required")
            Reply.ok(buildJsonObject { put("banks_details", JsonArray(store.list("banks") { it.str("country") == country })) })
        }
        server.route("GET", "/payout-methods/banks/{uuid}") { call ->
            Reply.ok(buildJsonObject { put("bank_details", store.get("banks", call.param("uuid"))) })
        }
        server.route("GET", "/fx/supported-payout-method-currencies") { _ ->
            val countries = store.list("payout_currencies")
            Reply.ok(buildJsonObject {
                for (kind in listOf("bank_accounts", "cash_pickup_locations")) {
                    put(kind, JsonObject(countries.filter { (it[kind] as? JsonArray)?.isNotEmpty() == true }.associate { it.str("code")!! to it.getValue(kind) }))
                }
            })
        }

        // ---- cash pickup (seed)
        server.route("GET", "/cash-pickup/cities") { call ->
            val country = call.query["country"] ?: throw ApiException(400, "invalid_request", "country is required")
            val cities = store.list("cash_pickup_cities") { c ->
                c.str("country") == country &&
                    listOf("state", "city").all { key -> call.query[key]?.let { it.equals(c.str(key), ignoreCase = true) } ?: true }
            }
            Reply.ok(buildJsonObject { put("cities", JsonArray(cities)) })
        }
        server.route("GET", "/cash-pickup/locations") { call ->
            val city = call.query["city_uuid"] ?: throw ApiException(400, "invalid_request", "city_uuid is required")
            val network = call.query["network"]
            val found = store.list("cash_pickup_locations") { it.str("city_uuid") == city && (network == null || it.str("network") == network) }
            Reply.ok(buildJsonObject { put("cash_pickup_locations", JsonArray(found)) })
        }
        server.route("GET", "/cash-pickup/locations/{uuid}") { call ->
            Reply.ok(buildJsonObject { put("cash_pickup_location", store.get("cash_pickup_locations", call.param("uuid"))) })
        }

        // ---- quotes and remittances
        server.route("POST", "/global-payments/quote-preview") { call ->
            val body = call.body()
            val amount = body["amount"] as? JsonObject ?: throw ApiException(400, "invalid_request", "amount is required")
            val source = body.str("source_currency") ?: throw ApiException(400, "invalid_request", "source_currency is required")
            val target = body.str("target_currency") ?: throw ApiException(400, "invalid_request", "target_currency is required")
            body.str("cash_pickup_location_uuid")?.let { store.get("cash_pickup_locations", it) }
            val priced = price(store, source, target, null, body, amount.long("send_amount"), amount.long("target_amount"))
            Reply.ok(buildJsonObject {
                put("quote_preview", JsonObject(priced.toJson() + mapOf(
                    "source_currency" to JsonPrimitive(source), "target_currency" to JsonPrimitive(target),
                    "country" to body.need("country"), "payout_method_type" to body.need("payout_method_type"),
                ) + (body["cash_pickup_location_uuid"]?.let { mapOf("cash_pickup_location_uuid" to it) } ?: emptyMap())))
            })
        }
        server.route("POST", "/wallets/{wallet}/quote") { call ->
            val wallet = store.get("wallets", call.param("wallet"))
            val body = call.body()
            val amount = body.long("amount") ?: throw ApiException(400, "invalid_request", "amount is required")
            val owner = store.get(BENEFICIARIES, body.str("beneficiary_uuid") ?: throw ApiException(400, "invalid_request", "beneficiary_uuid is required"))
            body.str("payout_method_uuid")?.let { store.get(PAYOUT_METHODS, it) }
            val origin = when (body.str("amount_currency")) {
                "ORIGIN_CURRENCY" -> true
                "DESTINATION_CURRENCY" -> false
                else -> throw ApiException(400, "invalid_request", "amount_currency is ORIGIN_CURRENCY or DESTINATION_CURRENCY")
            }
            val source = wallet.str("currency")!!
            val priced = price(store, source, owner.str("currency")!!, body.str("exchange_rate"), body, amount.takeIf { origin }, amount.takeIf { !origin })
            val quote = store.create(QUOTES, JsonObject(priced.toJson() + mapOf(
                "wallet_uuid" to JsonPrimitive(call.param("wallet")), "currency" to JsonPrimitive(source),
                "beneficiary_uuid" to JsonPrimitive(owner.str("beneficiary_uuid")),
                "payout_method_uuid" to (body["payout_method_uuid"] ?: JsonPrimitive(null as String?)),
                "expires_at" to JsonPrimitive(Instant.now().plusSeconds(15 * 60).toString()),
            )), idKey = "quote_uuid")
            Reply.ok(buildJsonObject { put("quote", quote) }, 201)
        }
        server.route("POST", "/wallets/{wallet}/remittances") { call ->
            val walletId = call.param("wallet")
            val body = call.body()
            val quoteId = body.str("quote_uuid") ?: throw ApiException(400, "invalid_request", "quote_uuid is required")
            synchronized(store) {
                val wallet = store.get("wallets", walletId)
                val quote = store.find(QUOTES, quoteId)?.takeIf { it.str("wallet_uuid") == walletId }
                    ?: throw ApiException(404, "quote_not_found", "No quote $quoteId for wallet $walletId")
                if (quote.str("used") == "true") throw ApiException(409, "quote_used", "Quote $quoteId was already spent")
                val debit = quote.long("send_amount")!! + quote.long("transaction_cost")!!
                val funds = wallet.getValue("funds").jsonObject
                if (funds.long("available")!! < debit) {
                    throw ApiException(422, "insufficient_funds", "Wallet $walletId has ${funds.long("available")} available, $debit needed")
                }
                store.moveFunds(walletId, -debit)
                store.patch(QUOTES, quoteId, buildJsonObject { put("used", true) })
                val transaction = store.create("transactions", buildJsonObject {
                    put("wallet_uuid", walletId)
                    put("account_uuid", wallet.str("account_uuid"))
                    put("external_id", body.str("external_id") ?: quoteId)
                    put("beneficiary_uuid", quote.str("beneficiary_uuid"))
                    quote.str("payout_method_uuid")?.let { put("payout_method_uuid", it) }
                    put("transaction_type", "INTERNATIONAL_TRANSFER")
                    put("status", "PROCESSING")
                    body.str("description")?.let { put("description", it) }
                    put("amount", debit)
                    put("currency", quote.str("currency"))
                    put("type_details", buildJsonObject {
                        put("global_payments_details", buildJsonObject {
                            put("exchange_rate", quote.str("exchange_rate"))
                            body.str("transaction_purpose")?.let { put("transaction_purpose", it) }
                            body.str("source_of_funds")?.let { put("source_of_funds", it) }
                        })
                    })
                    body["metadata"]?.let { put("metadata", it) }
                    put("updated_at", now())
                }, idKey = "transaction_uuid")
                Reply.ok(buildJsonObject {
                    put("transaction", transaction)
                    put("validation", buildJsonObject { put("result", "PASSED") })
                }, 201)
            }
        }
    }

    private class Priced(val rate: BigDecimal, val send: Long, val target: Long, val cost: Long, val fees: List<JsonObject>) {
        fun toJson(): Map<String, JsonElement> = mapOf(
            "exchange_rate" to JsonPrimitive(rate.stripTrailingZeros().toPlainString()),
            "send_amount" to JsonPrimitive(send), "target_amount" to JsonPrimitive(target),
            "transaction_cost" to JsonPrimitive(cost), "service_fees_values" to JsonArray(fees),
        )
    }

    /** The quote rule (see the top of this file); exactly one of [send] and [target] is given. */
    private fun price(store: Store, source: String, target: String, givenRate: String?, body: JsonObject, send: Long?, targetAmount: Long?): Priced {
        val corridor = store.list("fx_rates") { it.str("source") == source && it.str("target") == target }.firstOrNull()
            ?: throw ApiException(422, "unsupported_corridor", "No rate from $source to $target")
        val markup = body.str("exchange_rate_markup")?.toBigDecimal() ?: BigDecimal.ZERO
        val rate = BigDecimal(givenRate ?: corridor.str("rate")).multiply(BigDecimal.ONE - markup.movePointLeft(2)).setScale(6, RoundingMode.HALF_UP)
        if (rate.signum() <= 0) throw ApiException(400, "invalid_request", "exchange rate must be positive")
        val sendAmount = send ?: BigDecimal(targetAmount ?: throw ApiException(400, "invalid_request", "send_amount or target_amount is required"))
            .divide(rate, 0, RoundingMode.CEILING).toLong()
        val fees = (body["service_fees"] as? JsonArray).orEmpty().map { fee ->
            val f = fee.jsonObject
            val category = f["category"] as? JsonObject ?: JsonObject(emptyMap())
            val value = listOf("transaction_fee", "activation_fee", "replacement_reissuing_fee")
                .firstNotNullOfOrNull { (category[it] as? JsonObject)?.get("value") as? JsonObject } ?: JsonObject(emptyMap())
            var amount = value.long("amount")
                ?: value.str("percent")?.let { BigDecimal(sendAmount).multiply(it.toBigDecimal()).movePointLeft(2).setScale(0, RoundingMode.HALF_UP).toLong() } ?: 0L
            value.long("cap")?.let { amount = minOf(amount, it) }
            Triple(f.str("calc_type"), amount, buildJsonObject {
                f.str("external_id")?.let { put("external_id", it) }
                put("description", f.str("description") ?: "")
                put("value", amount)
            })
        }
        val deducted = fees.filter { it.first == "DEDUCT" }.sumOf { it.second }
        val upcharged = fees.filter { it.first == "UPCHARGE" }.sumOf { it.second }
        // With a target amount the deducted fees are added on top so the target still arrives.
        val finalSend = if (send == null) sendAmount + deducted else sendAmount
        val finalTarget = targetAmount ?: BigDecimal(sendAmount - deducted).multiply(rate).setScale(0, RoundingMode.HALF_UP).toLong()
        if (finalTarget <= 0) throw ApiException(422, "amount_too_small", "Nothing is left to send after fees")
        return Priced(rate, finalSend, finalTarget, (corridor.long("fee") ?: 0L) + upcharged, fees.map { it.third })
    }

    /** A newly primary payout method makes its beneficiary's others non-primary. */
    private fun keepOnePrimary(store: Store, method: JsonObject) {
        if (method.str("primary") != "true") return
        store.list(PAYOUT_METHODS) { it.str("beneficiary_uuid") == method.str("beneficiary_uuid") && it.str("payout_method_uuid") != method.str("payout_method_uuid") }
            .forEach { store.patch(PAYOUT_METHODS, it.str("payout_method_uuid")!!, buildJsonObject { put("primary", false) }) }
    }

    /** Keeps full numbers as their last four digits, at any depth; wire details are not kept. */
    private fun mask(obj: JsonObject): JsonObject = JsonObject(obj.filterKeys { it != "wire_details" }.entries.associate { (k, v) ->
        val last4 = masked[k]
        when {
            last4 != null && v is JsonPrimitive -> last4 to JsonPrimitive(v.content.takeLast(4))
            v is JsonObject -> k to mask(v)
            else -> k to v
        }
    })

    /** Swift details name their bank when it is a known one. */
    private fun withBankName(store: Store, details: JsonObject): JsonObject {
        val bank = (details["bank_account_details"] as? JsonObject)?.let { it["swift_details"] as? JsonObject }?.str("bank_uuid") ?: return details
        return Store.merge(details, buildJsonObject {
            put("bank_account_details", buildJsonObject { put("swift_details", buildJsonObject { put("bank_name", store.get("banks", bank).str("bank_name")) }) })
        })
    }

    private fun JsonObject.need(name: String): JsonElement = this[name] ?: throw ApiException(400, "invalid_request", "$name is required")

    private fun JsonObject.long(name: String): Long? = (this[name] as? JsonPrimitive)?.longOrNull

    private fun now() = Instant.now().toString()
}
