/*
 * Nullable postal address fields that the repository copies into a validation record.
 */
package com.gallator.android.alcore.network.melissa

import com.gallator.android.alcore.model.common.CountryModel

interface Address {
  val line1: String?
  val line2: String?
  val postalCode: String?
  val city: String?
  val state: String?
  val country: CountryModel?
}
