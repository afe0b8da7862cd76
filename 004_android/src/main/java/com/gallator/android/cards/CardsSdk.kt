/*
 * Entry point for card operations. Callers first run init, which creates the shared CardsManager
 * and prepares the network environment. They then call a card method with a session token, IDs and
 * a CardsIssuanceSdkCallback, and each method wraps that callback in an operation-specific class.
 * Issue, list, fetch and update are passed to the manager, while cancel, activate, freeze and
 * unfreeze build their own JSON body and URL and send them through NetworkBuilder. Those direct
 * requests deliver results on the Android main thread to paired success and error handlers, and
 * because this is a singleton all its state is shared across callers.
 */
package com.gallator.android.cards

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.http.HttpMethod
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.callbacks.cards.ActivateCardErrorHandler
import com.gallator.android.callbacks.cards.ActivateCardSuccessHandler
import com.gallator.android.callbacks.cards.CardHelper
import com.gallator.android.callbacks.cards.CardsManager
import com.gallator.android.callbacks.cards.CancelCardErrorHandler
import com.gallator.android.callbacks.cards.CancelCardSuccessHandler
import com.gallator.android.callbacks.cards.ErrorEventMapper
import com.gallator.android.callbacks.cards.FreezeCardErrorHandler
import com.gallator.android.callbacks.cards.FreezeCardSuccessHandler
import com.gallator.android.callbacks.cards.UnfreezeCardErrorHandler
import com.gallator.android.callbacks.cards.UnfreezeCardSuccessHandler
import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.cards.sdk.callback.CardsSdkCallback
import com.gallator.android.cards.sdk.model.activate.ActivateCardModel
import com.gallator.android.cards.sdk.model.issuecard.IssueCardModel
import com.gallator.android.cards.sdk.model.updatecard.UpdateCardModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

@IncludeSource
object CardsSdk {

    /**
     * Stays null until init runs; every public card method checks it and throws
     * IllegalAccessException while it is null, so init must be called first.
     */
    private var interactor: CardsManager? = null
    /**
     * Readable inside the module but changeable only through setEventListener and
     * removeEventListener; setting a new listener replaces the previous one instead of adding to
     * it.
     */
    internal var eventListener: CardsSdkCallback? = null
        private set
    /**
     * Built once, when the object is first initialized, by handing a fresh CardHelper to
     * ErrorEventMapper; IssueCardCallback uses it to turn error text into an event name and a map.
     */
    internal val errorEventMapper = CardHelper()
        .run { ErrorEventMapper(this) }

    /**
     * Repeated calls keep the first CardsManager, because one is only created while the field is
     * null; the network preparation, however, runs again on every call.
     */
    fun init() {
        if (interactor == null) {
            interactor = CardsManager()
        }

        NetworkBuilder.prepareNetworkEnv(true)
    }

    fun setEventListener(listener: CardsSdkCallback) {
        this@CardsSdk.eventListener = listener
    }

    fun removeEventListener() {
        this@CardsSdk.eventListener = null
    }

    /** Issue a card
     *  @param sessionToken is required user session token
     *  @param accountUuid is required account ID
     *  @param data is required issued card model
     *  @param clientCallback is required callback to match events*/
    fun issueCard(sessionToken: String,
                  accountUuid: String,
                  data: IssueCardModel,
                  clientCallback: CardsIssuanceSdkCallback) {
        // Throws if init has not run; otherwise the client callback is wrapped in
        // IssueCardCallback so the manager can report results through it.
        interactor?.let {
            val callback = IssueCardCallback(clientCallback)

            // A model with a shipping address set goes through issueCardWithAddressCheck; when
            // shippingAddress is null, the plain issueCard call is used instead.
            if (data.shippingAddress != null)
                it.issueCardWithAddressCheck(
                    sessionToken,
                    accountUuid,
                    data,
                    callback
                )

            else
                it.issueCard(sessionToken, accountUuid, data, callback)

        } ?: throw IllegalAccessException("Must call CardSdk.create")
    }

    /** Retrieve all the cards of the user account
     *  @param sessionToken is required user session token
     *  @param accountUuid is required account ID
     *  @param clientCallback is required callback to match events*/
    fun getCards(sessionToken: String, accountUuid: String, clientCallback: CardsIssuanceSdkCallback) {
        // Passes the request to the manager with the client callback wrapped in GetCardsCallback;
        // nothing is sent if init has not run.
        interactor?.let {
            val callback = GetCardsCallback(clientCallback)
            it.getCards(sessionToken, accountUuid, callback)

        } ?: throw IllegalAccessException("Must call CardSdk.create")
    }

    /** Retrieve the card
     *  @param sessionToken is required user session token
     *  @param accountUuid is required account ID
     *  @param cardUuid is required card ID
     *  @param clientCallback is required callback to match events*/
    fun getCard(sessionToken: String, accountUuid: String, cardUuid: String, clientCallback: CardsIssuanceSdkCallback) {
        // Same pattern for a single card, selected by cardUuid under accountUuid.
        interactor?.let {
            val callback = GetCardCallback(clientCallback)
            it.getCard(sessionToken, accountUuid, cardUuid, callback)

        } ?: throw IllegalAccessException("Must call CardSdk.create")
    }

    /** Update the card
     *  @param sessionToken is required user session token
     *  @param accountUuid is required account ID
     *  @param cardUuid is required card ID
     *  @param data is required card model input
     *  @param clientCallback is required callback to match events*/
    fun updateCard(sessionToken: String, accountUuid: String, cardUuid: String,
                   data: UpdateCardModel, clientCallback: CardsIssuanceSdkCallback) {
        // The UpdateCardModel is passed on unchanged; the manager performs the request and reports
        // through UpdateCardCallback.
        interactor?.let {
            val callback = UpdateCardCallback(clientCallback)
            it.updateCard(sessionToken, accountUuid, cardUuid, data, callback)

        } ?: throw IllegalAccessException("Must call CardSdk.create")
    }

    /** Cancel the card action
     *  @param sessionToken is required user session token
     *  @param accountUuid is required account ID
     *  @param cardUuid is required card ID
     *  @param clientCallback is required callback to match events*/
    fun cancelCard(sessionToken: String, accountUuid: String, cardUuid: String, clientCallback: CardsIssuanceSdkCallback) {
        // The interactor is not used below, but this check still makes cancel fail before init, as
        // the other methods do.
        interactor ?: throw IllegalAccessException("Must call CardSdk.create")
        val callback = CancelCardCallback(clientCallback)
        // Moshi serializes a bare Any as an empty JSON object, so the DELETE request carries "{}"
        // as its body.
        val request = JsonConverter.moshi.adapter(Any::class.java).toJson(Any())
        val method = HttpMethod.DELETE.name
        // For accountUuid "a1" and cardUuid "c9" this gives "/v1/cards/a1/c9".
        val url = "/v1/cards/$accountUuid/$cardUuid"

        // observeOn moves result delivery to the Android main thread, so the handlers below run
        // there.
        val source =
            NetworkBuilder.request(sessionToken, request, method, url)
                .observeOn(AndroidSchedulers.mainThread())

        // Subscribing starts the request; failures go to CancelCardErrorHandler and successes to
        // CancelCardSuccessHandler, and both hold the same CancelCardCallback.
        source.subscribeBy(
            onError = CancelCardErrorHandler(callback),
            onSuccess = CancelCardSuccessHandler(callback)
        )
    }

    /** Activate the card
     *  @param sessionToken is required user session token
     *  @param accountUuid is required account ID
     *  @param cardUuid is required card ID
     *  @param data is required activation card model
     *  @param clientCallback is required callback to match events*/
    fun activateCard(sessionToken: String, accountUuid: String, cardUuid: String,
                     data: ActivateCardModel, clientCallback: CardsIssuanceSdkCallback) {

        interactor ?: throw IllegalAccessException("Must call CardSdk.create")
        val callback = ActivateCardCallback(clientCallback)
        // Unlike the other direct requests, the body here is the caller's ActivateCardModel
        // serialized with its own Moshi adapter.
        val request = JsonConverter.moshi.adapter(ActivateCardModel::class.java).toJson(data)
        val method = HttpMethod.POST.name
        // POST to the activate sub-path, for example "/v1/cards/a1/c9/activate".
        val url = "/v1/cards/$accountUuid/$cardUuid/activate"

        val source =
            NetworkBuilder.request(sessionToken, request, method, url)
                .observeOn(AndroidSchedulers.mainThread())

        // Both handlers receive the ActivateCardCallback that wraps the client callback.
        source.subscribeBy(
            onError = ActivateCardErrorHandler(callback),
            onSuccess = ActivateCardSuccessHandler(callback)
        )
    }

    /** Freeze the card
     *  @param sessionToken is required user session token
     *  @param accountUuid is required account ID
     *  @param cardUuid is required card ID
     *  @param clientCallback is required callback to match events*/
    fun freezeCard(sessionToken: String, accountUuid: String, cardUuid: String, clientCallback: CardsIssuanceSdkCallback) {
        interactor ?: throw IllegalAccessException("Must call CardSdk.create")
        val callback = FreezeCardCallback(clientCallback)
        // Freeze sends an empty JSON object as its POST body; only the path suffix differs from
        // unfreezeCard.
        val request = JsonConverter.moshi.adapter(Any::class.java).toJson(Any())
        val method = HttpMethod.POST.name
        // For the same IDs this gives "/v1/cards/a1/c9/freeze".
        val url = "/v1/cards/$accountUuid/$cardUuid/freeze"

        val source =
            NetworkBuilder.request(sessionToken, request, method, url)
                .observeOn(AndroidSchedulers.mainThread())

        // Results reach FreezeCardErrorHandler or FreezeCardSuccessHandler on the main thread.
        source.subscribeBy(
            onError = FreezeCardErrorHandler(callback),
            onSuccess = FreezeCardSuccessHandler(callback)
        )
    }

    /** Unfreeze the card
     *  @param sessionToken is required user session token
     *  @param accountUuid is required account ID
     *  @param cardUuid is required card ID
     *  @param clientCallback is required callback to match events*/
    fun unfreezeCard(sessionToken: String, accountUuid: String, cardUuid: String, clientCallback: CardsIssuanceSdkCallback) {
        // Same precondition as freezeCard: init must already have run.
        interactor ?: throw IllegalAccessException("Must call CardSdk.create")
        val callback = UnfreezeCardCallback(clientCallback)
        val request = JsonConverter.moshi.adapter(Any::class.java).toJson(Any())
        val method = HttpMethod.POST.name
        // Mirrors freezeCard with the "/unfreeze" suffix, for example "/v1/cards/a1/c9/unfreeze".
        val url = "/v1/cards/$accountUuid/$cardUuid/unfreeze"

        val source =
            NetworkBuilder.request(sessionToken, request, method, url)
                .observeOn(AndroidSchedulers.mainThread())

        source.subscribeBy(
            onError = UnfreezeCardErrorHandler(callback),
            onSuccess = UnfreezeCardSuccessHandler(callback)
        )
    }

}
