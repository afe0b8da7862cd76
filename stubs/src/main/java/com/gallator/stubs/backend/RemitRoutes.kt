/*
 * Backend stand-in: the remit paths (see BackendServer).
 */
package com.gallator.stubs.backend

object RemitRoutes {
    fun register(server: BackendServer) {
    }
}
