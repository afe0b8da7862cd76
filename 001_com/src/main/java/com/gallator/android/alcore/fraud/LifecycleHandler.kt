/*
 * Drives the Sift session from activity lifecycle events. Each created activity opens Sift with
 * account and beacon ids from SecretStore, resume and pause are passed on to Sift, and destruction
 * closes it.
 */
package com.gallator.android.alcore.fraud

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.secrets.SecretStore
import siftscience.android.Sift

internal class LifecycleHandler : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // Both secrets must be present, or Sift is not opened for this activity; pause, resume and
    // destroy still call Sift either way.
    if (SecretStore.networkSecret == null || SecretStore.secret == null) return
    val config: Sift.Config = Sift.Config.Builder()
      .withAccountId(SecretStore.secret!!.sfClientId)
      .withBeaconKey(SecretStore.secret!!.sfBeaconId)
      .build()

    Sift.open(activity, config)
    Sift.collect()
  }

  override fun onActivityStarted(activity: Activity) {}
  override fun onActivityPaused(activity: Activity) {
    Sift.pause()
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  override fun onActivityResumed(activity: Activity) {
    Sift.resume(activity)
  }

  override fun onActivityDestroyed(activity: Activity) {
    Sift.close()
  }
}
