/*
 * Declares the success callbacks for card issuance operations, and extends the base callback so
 * implementers also receive generic events through onEvent.
 */
package com.gallator.android.cards.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.cards.sdk.model.common.IssuedCardDetails

@IncludeSource
interface CardsIssuanceSdkCallback : CardsSdkCallback {
    fun onIssueCardSuccess(issuedCardDetails: IssuedCardDetails)
    fun onGetCardsSuccess(issuedCardDetailsList: List<IssuedCardDetails>)
    fun onGetCardSuccess(issuedCardDetails: IssuedCardDetails)
    fun onUpdateCardSuccess(issuedCardDetails: IssuedCardDetails)
    /**
     * These four report success without card data; only issue, get and update pass back
     * IssuedCardDetails.
     */
    fun onCancelCardSuccess()
    fun onActivateCardSuccess()
    fun onFreezeCardSuccess()
    fun onUnfreezeCardSuccess()
}
