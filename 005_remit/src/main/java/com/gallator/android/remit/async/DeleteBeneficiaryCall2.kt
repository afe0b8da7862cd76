package com.gallator.android.remit.async

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse

class DeleteBeneficiaryCall2(
  private val client: RemitServices,
  private val customerId: String,
  private val beneficiaryId: String,
  private val token: String
) {

  /**
   * The response body is ignored. Any success yields a placeholder Any(), so callers can only
   * check the outcome.
   */
  suspend operator fun invoke(): AlResponse<Any> = when (val response = client.remitApi.deleteBeneficiary(
      customerId,
      beneficiaryId,
      token
    )) {
    is Resource.Success -> AlResponse.Success(Any())
    is Resource.Error -> AlResponse.Error(response.exception.toMapper())
  }
}
