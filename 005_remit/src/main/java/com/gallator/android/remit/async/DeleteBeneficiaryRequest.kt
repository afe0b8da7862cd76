/*
 * Asks the remit API to delete one beneficiary under an account and reduces the outcome to success
 * or a mapped error. Any success payload is discarded in favour of a placeholder Any().
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse

class DeleteBeneficiaryRequest(
  private val client: RemitServices,
  private val sessionToken: String,
  private val accountUuid: String,
  private val beneficiaryUuid: String
) {

  suspend operator fun invoke(): AlResponse<Any> = when (val response = client.remitApi.deleteBeneficiary(
      sessionToken,
      accountUuid,
      beneficiaryUuid
    )) {
    is Resource.Success -> AlResponse.Success(Any())
    is Resource.Error -> AlResponse.Error(response.exception.toMapper())
  }
}
