/*
 * Backend stand-in: the cards paths (see BackendServer).
 */
package com.gallator.stubs.backend

object CardsRoutes {
    fun register(server: BackendServer) {
    }
}
