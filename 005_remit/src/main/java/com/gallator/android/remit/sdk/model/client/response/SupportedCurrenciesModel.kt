package com.gallator.android.remit.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class SupportedCurrenciesModel(
    @SerialName("bank_accounts")
    val bankAccountsRaw: Map<String, List<String>> = emptyMap(),
    @Transient
    val bankAccounts: Map<CountryModel, List<CurrencyModel>> = mappingValues(bankAccountsRaw),

    @SerialName("cash_pickup_locations")
    val cashPickupLocationsRaw: Map<String, List<String>> = emptyMap(),
    @Transient
    val cashPickupLocations: Map<CountryModel, List<CurrencyModel>> = mappingValues(cashPickupLocationsRaw)
) {

    companion object {
        // Country or currency codes that don't match an enum constant are logged and skipped.
        fun mappingValues(rawValues: Map<String, List<String>>): Map<CountryModel, List<CurrencyModel>> {
            // LinkedHashMap keeps the raw map's iteration order in the result.
            val result = LinkedHashMap<CountryModel, List<CurrencyModel>>()
            for (cr in rawValues) {
                val country = try {
                    CountryModel.valueOf(cr.key)
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                // A rejected country drops its whole currency list, valid codes included.
                if (country != null) {
                    // A known country whose codes all fail still gets an entry, with an empty
                    // list.
                    result[country] = cr.value.mapNotNull { curr ->
                        try {
                            CurrencyModel.valueOf(curr)
                        } catch (e: Throwable) {
                            AlvLogger.e(e)
                            null
                        }
                    }
                }
            }
            return result
        }
    }
}
