/*
 * Offers debug, error and warning log calls, each with or without a tag, plus builders for remote
 * request and response logs.
 */
package com.gallator.android.alcore.logging

import java.util.ArrayList

// All logging calls are no-ops in this build.
object AlvLogger {
  @Suppress("UNUSED_PARAMETER")
  fun d(tag: String, log: Any) {
  }

  @Suppress("UNUSED_PARAMETER")
  fun d(log: Any) {
  }

  @Suppress("UNUSED_PARAMETER")
  fun e(tag: String, log: Any) {
  }

  @Suppress("UNUSED_PARAMETER")
  fun e(log: Any) {
  }

  @Suppress("UNUSED_PARAMETER")
  fun w(tag: String, log: Any) {
  }

  @Suppress("UNUSED_PARAMETER")
  fun w(log: Any) {
  }

  /**
   * Headers default to null so callers may omit them, and the bare return gives a Unit result.
   */
  @Suppress("UNUSED_PARAMETER")
  fun buildRemoteRequestLog(
    body: String?,
    method: String,
    endpoint: String,
    headers: ArrayList<String>? = null
  ) {
    return
  }

  @Suppress("UNUSED_PARAMETER")
  fun buildRemoteResponseLog(code: Int?, response: String, label: String? = null) {
    return
  }
}
