/*
 * HTTP statuses that the request mapping and the retry adapter tell apart, with their reason text.
 */
package com.gallator.android.alcore.network.http

enum class HttpErrors(val code: Int, val desc: String) {
    ERROR_HTTP_400(400, "Bad Request."),
    ERROR_HTTP_401(401, "Unauthorized."),
    ERROR_HTTP_403(403, "Forbidden."),
    ERROR_HTTP_404(404, "Not Found."),
    ERROR_HTTP_409(409, "Conflict."),
    ERROR_HTTP_422(422, "Unprocessable Entity."),
    ERROR_HTTP_425(425, "Too Early."),
    ERROR_HTTP_503(503, "Service Unavailable."),
}
