/*
 * Starts the library by recording the chosen environment and then preparing the network setup from
 * the given context.
 */
package com.gallator.android.alcore.init

import android.content.Context
import app.environment.EnvironmentConfig
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.env.EnvironmentOption
import com.gallator.android.alcore.network.NetworkBuilder

@IncludeSource
object Gallator {

  fun init(context: Context, environment: EnvironmentOption) {
    EnvironmentConfig.setEnvironment(environment)
    NetworkBuilder.prepareNetworkEnv(context)
  }
}
