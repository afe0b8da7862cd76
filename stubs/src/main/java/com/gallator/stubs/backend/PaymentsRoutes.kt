/*
 * Backend stand-in: the payments paths (see BackendServer). Cards and bank accounts belong to an
 * account; numbers sent in full are kept as their last four digits. Wallets, transaction limits
 * and cash loading locations are seed data. Funds rule: load credits the wallet from an ACTIVE
 * payment method of its account; withdraw, send and transfer debit it and are refused (422
 * insufficient_funds) above the available funds; send also credits the destination wallet with a
 * child INTERNAL_TRANSFER_CREDIT. Every move is a transaction; cancel undoes a move that has not
 * settled (CREATED, PENDING or PROCESSING) and refuses one that has. A check deposit records the
 * check and a pending CHECK_DEPOSIT transaction (funds.pending); cancelling that transaction
 * cancels the check. A statement lists a wallet's
 * transactions of the month of month_year, split into debits, credits and fees, and the wallet's
 * funds at the month's start and end: today's funds less the moves made since (a cancel undoes its
 * move when it is made). A barcode's limits are the CASH_LOADING limits of its wallet's type and
 * its image is a PNG; a receipt shows a remittance's rate.
 */
package com.gallator.stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object PaymentsRoutes {
    private const val CARDS = "cards"
    private const val BANK_ACCOUNTS = "bank_accounts"
    private const val WALLETS = "wallets"
    private const val TRANSACTIONS = "transactions"
    private const val CHECKS = "checks"
    private const val BARCODES = "barcodes"

    /** Full numbers kept only as their last four digits (bank account details). */
    private val masked = mapOf(
        "account_number" to "account_number_last_4", "clabe_number" to "clabe_number_last_4", "iban" to "iban_number_last_4",
    )
    private val credits = setOf("LOAD_FUNDS", "INTERNAL_TRANSFER_CREDIT", "CHECK_DEPOSIT", "CASH_LOADING")
    private val fees = setOf("SERVICE_FEE")
    private val open = setOf("CREATED", "PENDING", "PROCESSING")

    fun register(server: BackendServer) {
        val store = server.store

        fun owned(collection: String, id: String, key: String, owner: String): JsonObject = store.owned(collection, id, key, owner)

        /** Get and delete under the account, and update by id alone, are the same for cards and bank accounts. */
        fun paymentMethod(segment: String, collection: String, key: String, vararg patchable: String) {
            server.route("GET", "/accounts/{account}/payment-methods/$segment/{id}") { call ->
                Reply.ok(buildJsonObject { put(key, owned(collection, call.param("id"), "account_uuid", call.param("account"))) })
            }
            server.route("PATCH", "/payment-methods/$segment/{id}") { call ->
                val changes = call.body().pick(*patchable)
                Reply.ok(buildJsonObject { put(key, store.patch(collection, call.param("id"), JsonObject(changes + ("updated_at" to JsonPrimitive(now()))))) })
            }
            server.route("DELETE", "/accounts/{account}/payment-methods/$segment/{id}") { call ->
                store.delete(collection, owned(collection, call.param("id"), "account_uuid", call.param("account")).str("payment_method_uuid")!!)
                Reply.empty()
            }
        }

        // ---- cards
        server.route("POST", "/accounts/{account}/payment-methods/cards") { call ->
            val body = call.body()
            val pan = body.str("pan")?.filter { it.isDigit() } ?: ""
            if (pan.length < 12 || body.str("security_code").isNullOrEmpty()) {
                throw ApiException(400, "invalid_card", "pan and security_code are required")
            }
            val expiry = LocalDate.of(body.int("exp_year"), body.int("exp_month"), 1).plusMonths(1)
            if (!expiry.isAfter(LocalDate.now())) throw ApiException(422, "card_expired", "The card has expired")
            val brand = when (pan[0]) { '4' -> "VISA"; '5' -> "MASTERCARD"; '3' -> "AMEX"; '6' -> "DISCOVER"; else -> "UNKNOWN" }
            val billing = body["billing_address"] as? JsonObject
            val card = store.create(CARDS, JsonObject(mapOf(
                "external_id" to body.getValue("external_id"), "account_uuid" to JsonPrimitive(call.param("account")),
                "brand" to JsonPrimitive(brand), "type" to JsonPrimitive("DEBIT"),
                "country" to JsonPrimitive(billing?.str("country") ?: "US"), "last_4" to JsonPrimitive(pan.takeLast(4)),
                "status" to JsonPrimitive("ACTIVE"), "flags" to buildJsonObject { put("load_supported", true); put("withdraw_supported", true) },
                "primary" to JsonPrimitive(body.str("primary") == "true"), "updated_at" to JsonPrimitive(now()),
            ) + body.pick("metadata", "3ds_options")), idKey = "payment_method_uuid")
            Reply.ok(buildJsonObject {
                put("card", card)
                // the security code matches when it has the brand's length (4 digits for AMEX, else 3)
                val cvvMatches = body.str("security_code")!!.let { code -> code.all { it.isDigit() } && code.length == (if (brand == "AMEX") 4 else 3) }
                put("validation", buildJsonObject { put("cvv_result", if (cvvMatches) "M" else "N"); put("avs_result", if (billing != null) "Y" else "U") })
            }, 201)
        }
        server.route("GET", "/accounts/{account}/payment-methods/cards") { call ->
            val cards = store.list(CARDS) { it.str("account_uuid") == call.param("account") }
            Reply.ok(buildJsonObject { put("records", cards.size); put("cards", JsonArray(Store.page(cards, call))) })
        }
        paymentMethod("cards", CARDS, "card", "primary", "metadata", "3ds_options")

        // ---- bank accounts and Plaid bank accounts
        fun bankAccount(call: Call, fields: Map<String, JsonElement>): JsonObject {
            val body = call.body()
            for (key in listOf("external_id", "country", "currency")) {
                body.str(key) ?: throw ApiException(400, "invalid_request", "$key is required")
            }
            return store.create(BANK_ACCOUNTS, JsonObject(mapOf(
                "account_uuid" to JsonPrimitive(call.param("account")), "flags" to buildJsonObject { put("load_supported", true); put("withdraw_supported", true) },
                "primary" to JsonPrimitive(body.str("primary") == "true"), "updated_at" to JsonPrimitive(now()),
            ) + body.pick("external_id", "country", "currency", "metadata") + fields), idKey = "payment_method_uuid")
        }
        server.route("POST", "/accounts/{account}/payment-methods/bank-accounts") { call ->
            val details = call.body()["bank_account_details"] as? JsonObject
                ?: throw ApiException(400, "invalid_request", "bank_account_details is required")
            val kept = JsonObject(details.filterKeys { it != "wire_details" }.mapValues { (_, d) ->
                JsonObject(d.jsonObject.entries.associate { (k, v) -> masked[k]?.let { it to JsonPrimitive(v.jsonPrimitive.content.takeLast(4)) } ?: (k to v) })
            })
            val last4 = kept.values.firstNotNullOfOrNull { d -> masked.values.firstNotNullOfOrNull { d.jsonObject.str(it) } }
                ?: throw ApiException(400, "invalid_request", "An account number is required")
            val type = (details["ach_details"] as? JsonObject)?.str("type")?.takeIf { it == "CHECKING" || it == "SAVINGS" } ?: "UNKNOWN"
            val created = bankAccount(call, mapOf(
                "status" to JsonPrimitive("ACTIVE"), "type" to JsonPrimitive(type), "last_4" to JsonPrimitive(last4),
                "is_plaid" to JsonPrimitive(false), "bank_account_details" to kept,
            ))
            Reply.ok(buildJsonObject { put("bank_account", created) }, 201)
        }
        server.route("POST", "/accounts/{account}/payment-methods/plaid-bank-accounts") { call ->
            val body = call.body()
            val plaidAccount = body.str("plaid_account_id")
            if (body.str("plaid_public_token").isNullOrEmpty() || plaidAccount.isNullOrEmpty()) {
                throw ApiException(400, "invalid_request", "plaid_public_token and plaid_account_id are required")
            }
            val created = bankAccount(call, mapOf(
                "status" to JsonPrimitive("PENDING"), "type" to JsonPrimitive("CHECKING"), "last_4" to JsonPrimitive(plaidAccount.takeLast(4)),
                "is_plaid" to JsonPrimitive(true), "bank_account_details" to JsonObject(emptyMap()),
            ))
            Reply.ok(buildJsonObject { put("bank_account", created) }, 201)
        }
        server.route("PUT", "/accounts/{account}/payment-methods/plaid-bank-accounts/{bank}/activate") { call ->
            val bank = owned(BANK_ACCOUNTS, call.param("bank"), "account_uuid", call.param("account"))
            if (bank.str("is_plaid") != "true") throw ApiException(404, "not_found", "No Plaid bank account ${call.param("bank")}")
            store.patch(BANK_ACCOUNTS, call.param("bank"), JsonObject(mapOf("status" to JsonPrimitive("ACTIVE"), "updated_at" to JsonPrimitive(now()))))
            Reply.empty()
        }
        server.route("GET", "/accounts/{account}/payment-methods/bank-accounts") { call ->
            val banks = store.list(BANK_ACCOUNTS) { it.str("account_uuid") == call.param("account") }
            Reply.ok(buildJsonObject { put("bank_accounts", JsonArray(Store.page(banks, call))) })
        }
        paymentMethod("bank-accounts", BANK_ACCOUNTS, "bank_account", "external_id", "primary", "metadata")

        // ---- wallets and statements
        server.route("GET", "/accounts/{account}/wallets") { call ->
            val wallets = store.list(WALLETS) { it.str("account_uuid") == call.param("account") }
            Reply.ok(buildJsonObject { put("wallets", JsonArray(Store.page(wallets, call))) })
        }
        server.route("GET", "/accounts/{account}/wallets/{wallet}") { call ->
            Reply.ok(buildJsonObject { put("wallet", owned(WALLETS, call.param("wallet"), "account_uuid", call.param("account"))) })
        }
        server.route("GET", "/wallets/{wallet}/transactions/statement") { call ->
            val wallet = store.get(WALLETS, call.param("wallet"))
            val month = LocalDate.parse(call.query["month_year"] ?: throw ApiException(400, "invalid_request", "month_year is required")).withDayOfMonth(1)
            val scope = call.query["scope"] ?: "ALL"
            val ofWallet = store.list(TRANSACTIONS) { it.str("wallet_uuid") == wallet.str("uuid") }
            val ofMonth = ofWallet.filter { it.str("created_at")!!.startsWith(month.toString().take(7)) }
            /** The wallet's funds as [day] began: today's, less each move since (and plus each cancel since). */
            fun fundsAt(day: LocalDate): JsonObject {
                var available = 0L
                var pending = 0L
                for (tx in ofWallet) {
                    val since = (if (tx.str("created_at")!!.take(10) >= day.toString()) 1 else 0) -
                        (if (tx.str("status") == "CANCELED_USER" && tx.str("updated_at")!!.take(10) >= day.toString()) 1 else 0)
                    val amount = since * tx.getValue("amount").jsonPrimitive.long
                    when (tx.str("transaction_type")) { "CHECK_DEPOSIT" -> pending += amount; in credits -> available += amount; else -> available -= amount }
                }
                val funds = wallet.getValue("funds").jsonObject
                fun less(key: String, by: Long) = key to JsonPrimitive(funds.getValue(key).jsonPrimitive.long - by)
                return JsonObject(funds + mapOf(less("available", available), less("balance", available), less("pending", pending)))
            }
            fun section(name: String, test: (String) -> Boolean) = if (scope != "ALL" && scope != name.uppercase()) null else {
                val items = ofMonth.filter { test(it.str("transaction_type")!!) }
                buildJsonObject {
                    put("amount", items.sumOf { it.getValue("amount").jsonPrimitive.long })
                    put("transactions", JsonArray(items.map { JsonObject(it.pick("transaction_uuid", "external_id", "transaction_type", "status", "amount", "created_at", "updated_at") + ("settled_at" to (it["settled_at"] ?: it.getValue("updated_at")))) }))
                }
            }
            Reply.ok(JsonObject(listOfNotNull(
                section("debits") { it !in credits && it !in fees }?.let { "debits" to it },
                section("credits") { it in credits }?.let { "credits" to it },
                section("fees") { it in fees }?.let { "fees" to it },
                "start_date" to JsonPrimitive(month.toString()), "end_date" to JsonPrimitive(month.plusMonths(1).minusDays(1).toString()),
                "start_date_funds" to fundsAt(month), "end_date_funds" to fundsAt(month.plusMonths(1)), "currency" to wallet.getValue("currency"),
            ).toMap()))
        }

        // ---- funds
        fun move(wallet: JsonObject, available: Long, pending: Long = 0) { store.moveFunds(wallet.str("uuid")!!, available, pending) }
        fun record(wallet: JsonObject, type: String, status: String, body: JsonObject, extra: Map<String, JsonElement> = emptyMap()): JsonObject {
            val at = now()
            return store.create(TRANSACTIONS, JsonObject(mapOf(
                "wallet_uuid" to JsonPrimitive(wallet.str("uuid")), "account_uuid" to wallet.getValue("account_uuid"),
                "external_id" to (body["external_id"] ?: JsonPrimitive("")), "transaction_type" to JsonPrimitive(type),
                "status" to JsonPrimitive(status), "amount" to body.getValue("amount"), "currency" to wallet.getValue("currency"),
                "updated_at" to JsonPrimitive(at),
            ) + (if (status == "COMPLETED") mapOf("settled_at" to JsonPrimitive(at)) else emptyMap()) + body.pick("description", "metadata", "transaction_options") + extra),
                idKey = "transaction_uuid")
        }
        fun amountOf(body: JsonObject): Long = (body["amount"] as? JsonPrimitive)?.longOrNull?.takeIf { it > 0 }
            ?: throw ApiException(400, "invalid_amount", "amount must be a positive number of cents")
        fun debit(call: Call): Pair<JsonObject, JsonObject> {
            val body = call.body()
            val wallet = store.get(WALLETS, call.param("wallet"))
            if (amountOf(body) > wallet.getValue("funds").jsonObject.getValue("available").jsonPrimitive.long) {
                throw ApiException(422, "insufficient_funds", "The amount is above the wallet's available funds")
            }
            return wallet to body
        }
        fun paymentMethod(wallet: JsonObject, body: JsonObject): JsonObject {
            val id = body.str("payment_method_uuid") ?: throw ApiException(400, "invalid_request", "payment_method_uuid is required")
            val method = (store.find(CARDS, id) ?: store.find(BANK_ACCOUNTS, id))?.takeIf { it.str("account_uuid") == wallet.str("account_uuid") }
                ?: throw ApiException(404, "not_found", "No payment method $id for the wallet's account")
            if (method.str("status") != "ACTIVE") throw ApiException(422, "payment_method_inactive", "The payment method is ${method.str("status")}")
            return method
        }
        fun funded(tx: JsonObject) = Reply.ok(buildJsonObject { put("transaction", tx); put("validation", buildJsonObject { put("result", "PASSED") }) }, 201)

        server.route("POST", "/wallets/{wallet}/load") { call ->
            val body = call.body()
            val wallet = store.get(WALLETS, call.param("wallet"))
            val method = paymentMethod(wallet, body)
            move(wallet, amountOf(body))
            funded(record(wallet, "LOAD_FUNDS", "PENDING", body, mapOf("payment_method_uuid" to method.getValue("payment_method_uuid"))))
        }
        server.route("POST", "/wallets/{wallet}/withdraw") { call ->
            val (wallet, body) = debit(call)
            val method = paymentMethod(wallet, body)
            move(wallet, -amountOf(body))
            funded(record(wallet, "WITHDRAW_FUNDS", "PENDING", body, mapOf("payment_method_uuid" to method.getValue("payment_method_uuid"))))
        }
        server.route("POST", "/wallets/{wallet}/send") { call ->
            val (wallet, body) = debit(call)
            val destination = store.get(WALLETS, body.str("destination_wallet_uuid") ?: throw ApiException(400, "invalid_request", "destination_wallet_uuid is required"))
            if (destination.str("currency") != wallet.str("currency")) throw ApiException(422, "currency_mismatch", "Both wallets must hold one currency")
            move(wallet, -amountOf(body))
            move(destination, amountOf(body))
            val sent = record(wallet, "INTERNAL_TRANSFER_DEBIT", "COMPLETED", body)
            record(destination, "INTERNAL_TRANSFER_CREDIT", "COMPLETED", body, mapOf("parent_transaction_uuid" to sent.getValue("transaction_uuid")))
            funded(sent)
        }
        server.route("POST", "/wallets/{wallet}/transfer") { call ->
            val (wallet, body) = debit(call)
            val beneficiary = store.get("beneficiaries", body.str("beneficiary_uuid") ?: throw ApiException(400, "invalid_request", "beneficiary_uuid is required"))
            move(wallet, -amountOf(body))
            funded(record(wallet, "TRANSFER", "PROCESSING", body, body.pick("beneficiary_uuid", "payout_method_uuid") + ("beneficiary_uuid" to beneficiary.getValue("beneficiary_uuid"))))
        }

        // ---- transactions
        fun filtered(call: Call, items: List<JsonObject>): Reply {
            val types = call.queryList("type")
            val statuses = call.queryList("status")
            val found = items.filter { tx ->
                listOf("wallet_uuid", "account_uuid", "beneficiary_uuid", "issued_card_uuid", "payment_method_uuid").all { key -> call.query[key]?.let { it == tx.str(key) } ?: true } &&
                    (types.isEmpty() || tx.str("transaction_type") in types) && (statuses.isEmpty() || tx.str("status") in statuses) &&
                    (call.query["start_date"]?.let { tx.str("created_at")!!.take(10) >= it } ?: true) &&
                    (call.query["end_date"]?.let { tx.str("created_at")!!.take(10) <= it } ?: true)
            }
            return Reply.ok(buildJsonObject { put("records", found.size); put("transactions", JsonArray(Store.page(found, call))) })
        }
        server.route("GET", "/transactions") { call -> filtered(call, store.list(TRANSACTIONS)) }
        server.route("GET", "/transactions/{tx}/child_transactions") { call ->
            store.get(TRANSACTIONS, call.param("tx"))
            filtered(call, store.list(TRANSACTIONS) { it.str("parent_transaction_uuid") == call.param("tx") })
        }
        server.route("GET", "/transactions/{tx}") { call -> Reply.ok(buildJsonObject { put("transaction", store.get(TRANSACTIONS, call.param("tx"))) }) }
        server.route("PUT", "/transactions/{tx}/cancel") { call ->
            val tx = store.get(TRANSACTIONS, call.param("tx"))
            if (tx.str("status") !in open) throw ApiException(422, "transaction_not_cancelable", "A ${tx.str("status")} transaction can't be canceled")
            val wallet = store.get(WALLETS, tx.str("wallet_uuid")!!)
            val amount = tx.getValue("amount").jsonPrimitive.long
            when (tx.str("transaction_type")) {
                "CHECK_DEPOSIT" -> {
                    move(wallet, 0, -amount)
                    store.list(CHECKS) { it.str("transaction_uuid") == tx.str("transaction_uuid") }.forEach {
                        store.patch(CHECKS, it.str("check_uuid")!!, JsonObject(mapOf("status" to JsonPrimitive("CANCELED"), "updated_at" to JsonPrimitive(now()))))
                    }
                }
                in credits -> move(wallet, -amount)
                else -> move(wallet, amount)
            }
            store.patch(TRANSACTIONS, tx.str("transaction_uuid")!!, JsonObject(mapOf("status" to JsonPrimitive("CANCELED_USER"), "updated_at" to JsonPrimitive(now()))))
            Reply.empty()
        }
        server.route("GET", "/transactions/limits") { call ->
            val account = call.query["account_uuid"] ?: throw ApiException(400, "invalid_request", "account_uuid is required")
            val walletType = call.query["wallet_type"] ?: call.query["wallet_uuid"]?.let { owned(WALLETS, it, "account_uuid", account).str("type") }
            val limits = store.list("transaction_limits") { walletType == null || it.str("wallet_type") == walletType }
                .flatMap { it.getValue("limits").jsonObject.entries }
                .filter { (type, _) -> call.query["transaction_type"]?.let { it == type } ?: true }
            Reply.ok(JsonObject(limits.associate { it.key to it.value }))
        }
        server.route("GET", "/transactions/{tx}/receipt") { call ->
            val tx = store.get(TRANSACTIONS, call.param("tx"))
            val date = tx.str("created_at")!!
            Reply.ok(buildJsonObject {
                put("receipt_uuid", "rcp-" + tx.str("transaction_uuid"))
                put("receipt_date", date)
                put("receipt_number", "R" + date.filter { it.isDigit() }.take(8) + "-" + tx.str("transaction_uuid")!!.take(6).uppercase())
                put("transaction", JsonObject(tx.pick("transaction_uuid", "external_id", "amount", "currency", "metadata") + mapOf(
                    "type" to tx.getValue("transaction_type"), "description" to (tx["description"] ?: tx.getValue("transaction_type")),
                    "exchange_rate" to (exchangeRate(tx) ?: JsonPrimitive("1")), "transaction_date" to JsonPrimitive(date),
                )))
            })
        }

        // ---- check deposits
        server.route("POST", "/wallets/{wallet}/check-deposits") { call ->
            val body = call.body()
            val wallet = store.get(WALLETS, call.param("wallet"))
            val amount = amountOf(body)
            if (body.str("currency") != wallet.str("currency")) throw ApiException(422, "currency_mismatch", "The check's currency is not the wallet's")
            for (side in listOf("front_image", "back_image")) {
                val image = body.str(side)?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
                if (image == null || image.isEmpty()) throw ApiException(400, "invalid_image", "$side must be a base64 image")
            }
            move(wallet, 0, amount)
            val tx = record(wallet, "CHECK_DEPOSIT", "PENDING", body)
            val check = store.create(CHECKS, JsonObject(mapOf(
                "transaction_uuid" to tx.getValue("transaction_uuid"), "wallet_uuid" to JsonPrimitive(call.param("wallet")),
                "account_uuid" to wallet.getValue("account_uuid"), "check_number" to JsonPrimitive((1000 + store.list(CHECKS).size).toString()),
                "entered_amount" to JsonPrimitive(amount), "status" to JsonPrimitive("PROCESSING"), "updated_at" to JsonPrimitive(now()),
            ) + body.pick("external_id", "currency", "front_image", "back_image", "service_fees")), idKey = "check_uuid")
            Reply.ok(buildJsonObject { put("check", check) }, 201)
        }
        server.route("GET", "/wallets/{wallet}/check-deposits") { call ->
            val checks = store.list(CHECKS) { c ->
                c.str("wallet_uuid") == call.param("wallet") &&
                    (call.query["start_date"]?.let { c.str("created_at")!!.take(10) >= it } ?: true) &&
                    (call.query["end_date"]?.let { c.str("created_at")!!.take(10) <= it } ?: true)
            }
            Reply.ok(buildJsonObject { put("checks", JsonArray(Store.page(checks, call))) })
        }
        server.route("GET", "/wallets/{wallet}/check-deposits/{check}") { call ->
            Reply.ok(buildJsonObject { put("check", owned(CHECKS, call.param("check"), "wallet_uuid", call.param("wallet"))) })
        }

        // ---- cash loading
        server.route("GET", "/cash-load/locations") { call ->
            val lat = call.query["latitude"]?.toDoubleOrNull()
            val lon = call.query["longitude"]?.toDoubleOrNull()
            val radius = call.query["radius"]?.toDoubleOrNull() ?: 10.0
            val found = store.list("cash_loading_locations").mapNotNull { loc ->
                val at = loc.getValue("coordinates").jsonObject
                val distance = if (lat != null && lon != null) miles(lat, lon, at.str("latitude")!!.toDouble(), at.str("longitude")!!.toDouble()) else null
                loc.takeIf {
                    (distance == null || distance <= radius) &&
                        (call.query["postal_code"]?.let { it == loc.getValue("address").jsonObject.str("postal_code") } ?: true) &&
                        (call.query["store_network_id"]?.let { it == loc.str("store_network_id") } ?: true) &&
                        (call.query["address"]?.let { q -> loc.getValue("address").jsonObject.values.any { it.jsonPrimitive.content.contains(q, ignoreCase = true) } } ?: true)
                }?.let { JsonObject(it + listOfNotNull(distance?.let { d -> "distance" to JsonPrimitive(d) })) }
            }.sortedBy { it.str("distance")?.toDouble() ?: 0.0 }
            Reply.ok(buildJsonObject { put("cash_loading_locations", JsonArray(found.take(call.queryInt("limit") ?: found.size))) })
        }
        server.route("POST", "/cash-load/barcode") { call ->
            val body = call.body()
            val owner = body["owner"] as? JsonObject ?: throw ApiException(400, "invalid_request", "owner is required")
            val wallet = owner.str("wallet_uuid")?.let { store.get(WALLETS, it) }
                ?: store.list(WALLETS) { it.str("account_uuid") == owner.str("account_uuid") }.firstOrNull()
                ?: throw ApiException(404, "not_found", "No wallet for ${owner.str("account_uuid")}")
            // the amounts a barcode may load are the CASH_LOADING limits of the wallet's type (seed), in dollars
            val limits = store.list("transaction_limits") { it.str("wallet_type") == wallet.str("type") }
                .firstNotNullOfOrNull { it.getValue("limits").jsonObject["CASH_LOADING"] as? JsonObject }
                ?: throw ApiException(422, "cash_loading_unsupported", "A ${wallet.str("type")} wallet can't be loaded with cash")
            fun dollars(key: String) = java.math.BigDecimal.valueOf(limits.getValue(key).jsonPrimitive.long, 2).toPlainString()
            val data = (wallet.str("uuid")!! + now()).hashCode().toUInt().toString().padStart(10, '0') + System.nanoTime().toString().takeLast(8)
            val barcode = store.create(BARCODES, JsonObject(mapOf(
                "account_uuid" to wallet.getValue("account_uuid"), "wallet_uuid" to JsonPrimitive(wallet.str("uuid")),
                "external_id" to (body["external_id"] ?: JsonPrimitive(data)), "barcode_data" to JsonPrimitive(data),
                "barcode_image" to JsonPrimitive("data:image/png;base64," + Base64.getEncoder().encodeToString(bars(data))),
                "barcode_format" to JsonPrimitive("CODE-128"),
                "limits" to buildJsonObject { put("min", dollars("min_per_transaction")); put("max", dollars("max_per_transaction")) },
                "expires_at" to JsonPrimitive(Instant.now().plus(1, ChronoUnit.DAYS).toString()),
            ) + body.pick("metadata")), idKey = "barcode_uuid")
            Reply.ok(buildJsonObject { put("barcode", barcode) }, 201)
        }
    }

    private fun now() = Instant.now().toString()

    /** The rate a remittance was made at (its global payments details), if it is one. */
    private fun exchangeRate(tx: JsonObject): JsonElement? =
        ((tx["type_details"] as? JsonObject)?.get("global_payments_details") as? JsonObject)?.get("exchange_rate")

    private fun JsonObject.int(key: String): Int = str(key)?.toIntOrNull() ?: throw ApiException(400, "invalid_request", "$key is required")

    private fun JsonObject.pick(vararg keys: String): Map<String, JsonElement> = keys.mapNotNull { k -> this[k]?.let { k to it } }.toMap()

    /** Great-circle distance in miles. */
    private fun miles(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = Math.toRadians(1.0)
        val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
        return 2 * 3958.8 * asin(sqrt(h))
    }

    /** A plain bar picture of [data] as a PNG: one black bar per digit, as wide as the digit, on white. */
    private fun bars(data: String): ByteArray {
        // The image is labelled CODE-128 but is not a Code 128 symbol, so a barcode reader will
        // not decode it. Each digit becomes one black bar, one pixel wider than the digit ("0"
        // gives 1 pixel, "9" gives 10), followed by a 2-pixel white gap, with no start, check or
        // stop pattern. A real Code 128 image instead encodes each character as a fixed pattern of
        // bars and spaces, between a start code and a stop code.
        val widths = data.map { 1 + (it - '0') }
        val image = BufferedImage(widths.sumOf { it + 2 }, 40, BufferedImage.TYPE_BYTE_BINARY)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        g.color = Color.BLACK
        var x = 0
        for (w in widths) { g.fillRect(x, 0, w, 40); x += w + 2 }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
