/*
 * Runs the same beneficiary listing as FetchBeneficiariesCall but returns the result of
 * Utils.safeCallAlResponse directly. It uses no callback and makes no thread switch, so the caller
 * decides where the result is consumed.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.common.BeneficiaryLegalTypeModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryStatusModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryTypeModel

class ListBeneficiariesCall(
  private val repository: RemitServiceImpl,
  private val sessionToken: String,
  private val accountUuid: String,
  private val limit: Int?,
  private val offset: Int?,
  private val type: BeneficiaryTypeModel?,
  private val status: BeneficiaryStatusModel?,
  private val legalType: BeneficiaryLegalTypeModel?,
  private val withTransactionsOnly: Boolean?
) {
  suspend operator fun invoke() =
      Utils.safeCallAlResponse {
        // A new ListBeneficiariesRequest is built on every invoke, so one instance can be run
        // repeatedly with the same fixed arguments.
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
}
