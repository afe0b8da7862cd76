/*
 * HTTP verbs whose names the SDKs pass to NetworkBuilder.request.
 */
package com.gallator.android.alcore.network.http

enum class HttpMethod {
    GET,
    POST,
    PATCH,
    DELETE,
}
