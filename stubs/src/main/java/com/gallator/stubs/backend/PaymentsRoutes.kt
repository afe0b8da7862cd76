/*
 * Backend stand-in: the payments paths (see BackendServer).
 */
package com.gallator.stubs.backend

object PaymentsRoutes {
    fun register(server: BackendServer) {
    }
}
