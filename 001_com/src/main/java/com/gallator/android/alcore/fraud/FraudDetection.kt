/*
 * Wires the Sift fraud SDK into the app. One init call hooks into activity lifecycles, and the
 * user-id calls set or clear the identity before collecting.
 */
package com.gallator.android.alcore.fraud

import android.app.Application
import com.gallator.android.alcore.annotations.IncludeSource
import siftscience.android.Sift

@IncludeSource
object FraudDetection {
  /**
   * Call once per process, because each call registers one more handler.
   */
  fun initFraudDetection(application: Application) {
    application.registerActivityLifecycleCallbacks(LifecycleHandler())
  }

  fun setFraudUserId(userId: String?) {
    Sift.setUserId(userId)
    Sift.collect()
  }

  fun removeFraudUserId() {
    Sift.unsetUserId()
    Sift.collect()
  }
}
