/*
 * Sends a card issuance request through NetworkBuilder and returns the response body as a
 * Single<String>.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.http.HttpMethod
import io.reactivex.rxjava3.core.Single

/**
 * Requests the issuance of a new card.
 *
 */
internal class IssueCardRequester {

    /**
     * Requests the issuance of a new card.
     *
     * @param sessionToken The session token.
     * @param accountUuid The unique identifier for the account.
     * @param bodyAsString The request body as a string.
     * @return A Single<String> representing the response.
     */
    fun requestIssueCard(
        sessionToken: String,
        accountUuid: String,
        bodyAsString: String
    ): Single<String> {
        // Builds a POST to the account's card path: accountUuid "a1" gives "/v1/cards/a1". The
        // session token and the body string go to NetworkBuilder unchanged.
        return NetworkBuilder.request(
            sessionToken,
            bodyAsString,
            HttpMethod.POST.name,
            "/v1/cards/$accountUuid"
        )
    }
}
