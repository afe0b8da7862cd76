/*
 * Points the SDK at the backend stand-in: starts it on a free loopback port, puts its address and
 * certificate in SecretStore (as a host app does, see README) and runs Gallator.init.
 */
package com.gallator.stubs.backend

import android.content.Context
import app.secrets.SecretStore
import com.gallator.android.alcore.env.EnvironmentOption
import com.gallator.android.alcore.init.Gallator
import com.gallator.android.alcore.security.secret.model.Certificate
import com.gallator.android.alcore.security.secret.model.NetworkSecret
import com.gallator.android.alcore.security.secret.model.Secret

object StandIn {
    fun start(context: Context): BackendServer {
        val server = BackendServer().start()
        SecretStore.secret = Secret(
            sfClientId = "stand-in-account",
            sfBeaconId = "stand-in-beacon",
            mlCustomerId = "stand-in-customer",
            mlVerifyUrl = server.baseUrl,
        )
        SecretStore.networkSecret = NetworkSecret(Certificate(server.certificatePem, server.identity), server.baseUrl)
        Gallator.init(context, EnvironmentOption.SND)
        return server
    }
}
