/*
 * Holds one cash-loading store entry decoded from snake_case JSON keys, combining store identity,
 * address, phone numbers, optional distance and coordinates, and merchant details.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.common.CoordinatesModel
import com.gallator.android.payments.sdk.model.common.MerchantInformationModel
import com.gallator.android.payments.sdk.model.common.StoreAddressModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only phones has a default, so a payload without the phones key decodes to an empty list, while
 * distance and coordinates accept JSON null.
 */
@Serializable
@IncludeSource
data class CashLoadingLocationModel(
  @SerialName("store_network_id")
  val storeNetworkId: String,
  @SerialName("store_name")
  val storeName: String,
  @SerialName("address")
  val address: StoreAddressModel,
  @SerialName("phones")
  val phones: List<String> = emptyList(),
  @SerialName("distance")
  val distance: Double?,
  @SerialName("coordinates")
  val coordinates: CoordinatesModel?,
  @SerialName("merchant_information")
  val merchantInformation: MerchantInformationModel
)
