/*
 * Lists an account's beneficiaries and reports the result through a ListBeneficiariesSdkCallback
 * instead of returning it. The request is made by ListBeneficiariesRequest with the repository's
 * apiClient, wrapped in Utils.safeCallAlResponse, and null paging or filter values are passed
 * through unchanged. Afterwards the work switches to the main dispatcher, where success data goes
 * to onSuccess.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.ListBeneficiariesSdkCallback
import com.gallator.android.remit.sdk.model.common.BeneficiaryLegalTypeModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryStatusModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryTypeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchBeneficiariesCall(
  private val repository: RemitServiceImpl,
  private val sessionToken: String,
  private val accountUuid: String,
  private val limit: Int?,
  private val offset: Int?,
  private val type: BeneficiaryTypeModel?,
  private val status: BeneficiaryStatusModel?,
  private val legalType: BeneficiaryLegalTypeModel?,
  private val withTransactionsOnly: Boolean?,
  private val callback: ListBeneficiariesSdkCallback
) {
  suspend operator fun invoke() {
    val response = Utils.safeCallAlResponse {
      ListBeneficiariesRequest(
        repository.apiClient,
        sessionToken,
        accountUuid,
        limit,
        offset,
        type,
        status,
        legalType,
        withTransactionsOnly
      )()
    }

    // Callbacks are delivered on the main thread
    withContext(Dispatchers.Main) {
      when (response) {
        is AlResponse.Success -> callback.onSuccess(response.data)
        is AlResponse.Error -> {
          // The error metadata becomes a pair through the repository's errorMapper, and onEvent
          // receives the pair's two halves as separate arguments.
          val error = repository.errorMapper.toErrorPair(response.metadata)
          callback.onEvent(error.first, error.second)
        }
      }
    }
  }
}
