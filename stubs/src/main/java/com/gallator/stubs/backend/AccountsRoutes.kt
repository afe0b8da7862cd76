/*
 * Backend stand-in: the accounts paths (see BackendServer).
 */
package com.gallator.stubs.backend

object AccountsRoutes {
    fun register(server: BackendServer) {
    }
}
