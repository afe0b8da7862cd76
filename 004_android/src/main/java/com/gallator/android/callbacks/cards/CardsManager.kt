/*
 * Sends card requests for an account through the shared network layer and delivers each outcome to
 * a callback on the Android main thread. Each public method serializes its input with Moshi and
 * makes the HTTP call, either directly through NetworkBuilder or through the issue-card requester.
 * A companion parser then decodes the JSON reply into a response model. Finally a handler object
 * casts the marker callback to its concrete type and reports success or failure. The
 * address-checked issue path adds a validation step that can fall back to plain issuance.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.error.data.InvalidAddress
import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.http.HttpMethod
import com.gallator.android.alcore.network.melissa.MelissaRepository
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.cards.IssueCardCallback
import com.gallator.android.cards.sdk.model.IssuedCardResponseModel
import com.gallator.android.cards.sdk.model.IssuedCardsResponseModel
import com.gallator.android.cards.sdk.model.issuecard.IssueCardModel
import com.gallator.android.cards.sdk.model.updatecard.UpdateCardModel
import com.squareup.moshi.JsonDataException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Card operations: listing, fetching, updating and issuing cards.
 */
internal class CardsManager {

    /**
     * Requester used by both issue paths to send issuance requests.
     */
    private val issueCardRequester = IssueCardRequester()
    /**
     * Address validator, consulted only by issueCardWithAddressCheck.
     */
    private val melissaRepository = MelissaRepository()

    /**
     * Lists every card of accountUuid; the reply is decoded as IssuedCardsResponseModel and handed
     * to the get-cards handlers.
     */
    fun getCards(sessionToken: String, accountUuid: String, callback: GetCardsMarker) {
        // The GET still carries a body, produced by serializing a bare Any instance.
        val body = JsonConverter.moshi.adapter(Any::class.java).toJson(Any())
        // Because of observeOn below, both handlers run on the Android main thread, not on the
        // thread the request used.
        NetworkBuilder.request(
            sessionToken = sessionToken,
            body = body,
            method = HttpMethod.GET.name,
            endpoint = "/v1/cards/$accountUuid"
        ).flatMap {
            // A decode failure here becomes the error that GetCardsErrorHandler receives.
            parseCardsResponse(it)
        }.observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = GetCardsErrorHandler(callback),
            onSuccess = GetCardsSuccessHandler(callback),
        )
    }

    /**
     * Fetches one card, addressed by both the account UUID and the card UUID in the path.
     */
    fun getCard(sessionToken: String, accountUuid: String, cardUuid: String, callback: GetCardMarker) {
        val body = JsonConverter.moshi.adapter(Any::class.java).toJson(Any())
        NetworkBuilder.request(
            sessionToken = sessionToken,
            body = body,
            method = HttpMethod.GET.name,
            endpoint = "/v1/cards/$accountUuid/$cardUuid"
        ).flatMap {
            parseCardResponse(it)
        }.observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = GetCardErrorHandler(callback),
            onSuccess = GetCardSuccessHandler(callback),
        )
    }

    /**
     * Sends the update as a PATCH to the single-card path; the reply is decoded into the same
     * IssuedCardResponseModel that a fetch returns.
     */
    fun updateCard(sessionToken: String, accountUuid: String, cardUuid: String, body: UpdateCardModel, callback: UpdateCardMarker) {
        val bodyAsString = JsonConverter.moshi.adapter(UpdateCardModel::class.java).toJson(body)
        NetworkBuilder.request(
            sessionToken = sessionToken,
            body = bodyAsString,
            method = HttpMethod.PATCH.name,
            endpoint = "/v1/cards/$accountUuid/$cardUuid"
        ).flatMap {
            parseUpdateCardResponse(it)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = UpdateCardErrorHandler(callback),
                onSuccess = UpdateCardSuccessHandler(callback),
            )
    }

    /**
     * Issues a card with no address validation.
     */
    fun issueCard(sessionToken: String, accountUuid: String, model: IssueCardModel, callback: IssueCardMarker) {
        val body = JsonConverter.moshi.adapter(IssueCardModel::class.java).toJson(model)
        // On success the callback must be an IssueCardCallback, otherwise the cast in
        // onSuccess throws; the decoded card goes to onIssueCardSuccess.
        issueCardRequester.requestIssueCard(sessionToken, accountUuid, body)
            .flatMap(::parseIssueCardResponse)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = IssueCardErrorReporter(callback),
                onSuccess = {
                    val resource = Resource.success(it)
                    callback as IssueCardCallback
                    callback.clientCallback.onIssueCardSuccess(resource.data.card)
                }
            )
    }

    /**
     * Validates the shipping address before issuing the card. An invalid address fails the request;
     * any other validation error falls back to issuing the card directly.
     */
    fun issueCardWithAddressCheck(sessionToken: String, accountUuid: String, model: IssueCardModel, callback: IssueCardMarker) {
        // Lets the error branch tell a validation failure from an issuance failure; it is local,
        // so each call has its own flag.
        var alreadyCalled = false
        // The non-null assertion requires a shipping address: a null one throws at call time,
        // before any request is made.
        melissaRepository.assertAddressValidity(sessionToken, model.shippingAddress!!)
            .flatMap {
                // From here on, any error comes from the issuance request itself.
                alreadyCalled = true
                val body = JsonConverter.moshi.adapter(IssueCardModel::class.java).toJson(model)
                issueCardRequester.requestIssueCard(sessionToken, accountUuid, body)
            }
            .onErrorResumeNext {
                // Example: a validator network error with the flag still false retries as plain
                // issuance, while an issuance failure with the flag true propagates instead of
                // issuing the card twice.
                when {
                    // An invalid address always fails the whole request, because this case is
                    // checked first.
                    it is InvalidAddress -> {
                        Single.error(it)
                    }
                    // Any other validation error: issue the card anyway with the same serialized
                    // model.
                    !alreadyCalled -> {
                        val body = JsonConverter.moshi.adapter(IssueCardModel::class.java).toJson(model)
                        issueCardRequester.requestIssueCard(sessionToken, accountUuid, body)
                    }
                    else -> {
                        Single.error(it)
                    }
                }
            }.flatMap(::parseIssueCardWithAddressCheckResponse)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = IssueCardErrorHandler(callback),
                onSuccess = IssueCardSuccessHandler(callback)
            )
    }

    companion object {
        /**
         * Only JsonDataException is turned into DataDecodeError. Other throws, such as the
         * non-null assertion on a null result, reach onError through flatMap unchanged.
         */
        private fun parseIssueCardResponse(json: String): Single<IssuedCardResponseModel> {
            return try {
                val issueCardResponseModel = JsonConverter.moshi.adapter(IssuedCardResponseModel::class.java).fromJson(json)!!
                Single.just(issueCardResponseModel)
            } catch (e: JsonDataException) {
                // The exception message becomes the description, or the text null when the
                // exception has no message.
                Single.error(DataDecodeError(description = e.message.toString()))
            }
        }

        /**
         * Same decoding for the address-checked path; its DataDecodeError goes to
         * IssueCardErrorHandler.
         */
        private fun parseIssueCardWithAddressCheckResponse(json: String): Single<IssuedCardResponseModel> {
            return try {
                val issueCardResponseModel = JsonConverter.moshi.adapter(IssuedCardResponseModel::class.java).fromJson(json)!!
                Single.just(issueCardResponseModel)
            } catch (e: JsonDataException) {
                Single.error(DataDecodeError(description = e.message.toString()))
            }
        }

        /**
         * Decodes the list reply for getCards.
         */
        private fun parseCardsResponse(json: String): Single<IssuedCardsResponseModel> {
            return try {
                val issuedCardsResponseModel = JsonConverter.moshi.adapter(IssuedCardsResponseModel::class.java).fromJson(json)!!
                Single.just(issuedCardsResponseModel)
            } catch (e: JsonDataException) {
                Single.error(DataDecodeError(description = e.message.toString()))
            }
        }

        /**
         * Decodes a single-card reply for getCard.
         */
        private fun parseCardResponse(json: String): Single<IssuedCardResponseModel> {
            return try {
                val issuedCardResponseModel = JsonConverter.moshi.adapter(IssuedCardResponseModel::class.java).fromJson(json)!!
                Single.just(issuedCardResponseModel)
            } catch (e: JsonDataException) {
                Single.error(DataDecodeError(description = e.message.toString()))
            }
        }

        /**
         * Decodes the PATCH reply for updateCard.
         */
        private fun parseUpdateCardResponse(json: String): Single<IssuedCardResponseModel> {
            return try {
                val issuedCardResponseModel = JsonConverter.moshi.adapter(IssuedCardResponseModel::class.java).fromJson(json)!!
                Single.just(issuedCardResponseModel)
            } catch (e: JsonDataException) {
                Single.error(DataDecodeError(description = e.message.toString()))
            }
        }
    }

}
