/*
 * Backend stand-in: the address check (POST v3/WEB/ContactVerify/doContactVerify, in clear). Each
 * record is judged from its own fields and answered with comma-separated result codes: AS01 for a
 * deliverable address, AE codes for what is wrong (AE01 postal code, AE02 street, AE03 city or
 * state, AE04 country). The reply's keys are PascalCase (TotalRecords, Records, Results).
 */
package com.gallator.stubs.backend

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object AddressCheck {
    private val postalCodes = mapOf("US" to Regex("\\d{5}(-\\d{4})?"), "CA" to Regex("[A-Z]\\d[A-Z] ?\\d[A-Z]\\d"))

    /** The result codes for one record. */
    fun judge(record: JsonObject): String {
        val codes = mutableListOf<String>()
        val country = record.str("Country")
        val postal = record.str("PostalCode")?.trim()
        if (country.isNullOrBlank()) codes += "AE04"
        if (postal.isNullOrBlank() || postalCodes[country]?.matches(postal.uppercase()) == false) codes += "AE01"
        val line1 = record.str("AddressLine1")?.trim()
        if (line1.isNullOrBlank() || !line1.any(Char::isDigit) || !line1.any(Char::isLetter)) codes += "AE02"
        if (record.str("City").isNullOrBlank() || (country == "US" && record.str("State").isNullOrBlank())) codes += "AE03"
        return if (codes.isEmpty()) "AS01" else codes.joinToString(",")
    }

    fun serve(exchange: HttpExchange) = exchange.use {
        val request = try {
            Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        } catch (e: Exception) {
            null
        }
        val records = request?.get("Records") as? JsonArray
        val body = if (request == null || records == null) {
            exchange.sendResponseHeaders(400, 0)
            BackendServer.error("invalid_request", "Records are required")
        } else {
            exchange.sendResponseHeaders(200, 0)
            val results = records.map { judge(it.jsonObject) }
            val list = buildJsonArray { results.forEach { r -> addJsonObject { put("Results", r) } } }
            buildJsonObject {
                put("TotalRecords", results.size.toString())
                put("Records", list)
            }.toString()
        }
        exchange.responseBody.write(body.encodeToByteArray())
    }
}
