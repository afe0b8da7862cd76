/*
 * API versions sent in the Version header of a request.
 */
package com.gallator.android.alcore.network

enum class ApiVersion(val version: String) {
    V_2021_11_18("2021-11-18"),
}
