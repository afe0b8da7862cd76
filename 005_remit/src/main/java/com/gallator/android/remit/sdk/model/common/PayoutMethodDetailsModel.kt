/*
 * Groups one payout method's optional details (bank account, cash pickup location, electronic
 * wallet, card and address) into a single serializable model.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.bank.BankAccountDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is nullable but has no default, so kotlinx serialization by default still requires
 * every key when decoding, with null marking an absent detail.
 */
@IncludeSource
@Serializable
data class PayoutMethodDetailsModel(
    @SerialName("bank_account_details")
    val bankAccountDetails: BankAccountDetailsModel?,
    @SerialName("cash_pickup_location")
    val cashPickupLocation: CashPickupLocationIdModel?,
    @SerialName("electronic_wallet")
    val electronicWallet: ElectronicWalletDetailsModel?,
    @SerialName("card")
    val card: PayoutMethodCardDetailsModel?,
    @SerialName("address")
    val address: PayoutMethodAddressModel?,
)
