/*
 * Validates an address by sending it as one record; a successful reply becomes an error when the
 * first record's comma-separated result codes contain "AE", and other responses pass through.
 */
package com.gallator.android.alcore.network.melissa

import app.melissa.serial.AssertAddressResponse
import com.gallator.android.alcore.error.data.InvalidAddress
import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.response.Resource
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

class MelissaRepository {
  /** Rx form (the cards SDK): an Error, such as InvalidAddress, is the Single's error; the check sends no session token. */
  fun assertAddressValidity(sessionToken: String, addressToBeValidated: Address): Single<AssertAddressResponse> =
    rxSingle {
      when (val response = assertAddressValidity(addressToBeValidated)) {
        is Resource.Success -> response.data
        is Resource.Error -> throw response.exception
      }
    }

  suspend fun assertAddressValidity(addressToBeValidated: Address): Resource<AssertAddressResponse> {
    with(addressToBeValidated) {
      val recordRequest = RecordRequest(line1, line2, city, country, postalCode, state)
      return when (val response = NetworkBuilder.melissaRequest(recordRequest)) {
        is Resource.Success -> {
          with(response.data) {
            // Empty records fall through to an error carrying an empty string.
            if (records.any()) {
              val hasError = records.first().results.split(",").run {
                if (isEmpty()) return response
                // Substring match, so "X1,AE2" yields true and the call returns Error with
                // InvalidAddress("X1,AE2").
                any { it.contains("AE") }
              }

              if (!hasError) return response // no "AE" error code in the result codes
            }

            Resource.Error(InvalidAddress(records.firstOrNull()?.results ?: ""))
          }
        }
        else -> response
      }
    }
  }
}
