/*
 * Holds the full details of one payout method as a kotlinx serializable record. Each property maps
 * to a snake_case JSON key through SerialName, and there is one nullable slot for each kind of
 * payout detail.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.bank.BankAccountFullDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON without any of these keys still decodes. Nothing here
 * checks which slots are filled.
 */
@IncludeSource
@Serializable
data class PayoutMethodFullDetailsModel(
    @SerialName("bank_account_details") val bankAccountDetails: BankAccountFullDetailsModel? = null,
    @SerialName("cash_pickup_location") val cashPickupLocation: CashPickupLocationIdModel? = null,
    @SerialName("electronic_wallet") val electronicWallet: ElectronicWalletDetailsModel? = null,
    @SerialName("card") val card: PayoutMethodCardFullDetailsModel? = null,
    @SerialName("address") val address: PayoutMethodAddressModel? = null,
)
