package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.Serializable

/**
 * The electronic_wallet payout details; nothing in the SDK reads a field of it, so it declares none
 * (its keys are ignored on decode).
 */
@IncludeSource
@Serializable
class ElectronicWalletDetailsModel
