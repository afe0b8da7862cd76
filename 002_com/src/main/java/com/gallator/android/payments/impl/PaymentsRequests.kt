/*
 * Maps each payments operation to one call of NetworkBuilder.request. Each call passes the auth
 * token, an optional body string, the HTTP verb, a path built from the given identifiers and the
 * fixed apiVersion. Methods that take filters or paging put
 * them in a map of name/value pairs that keeps the listed order, and append the output of
 * NetworkBuilder.buildQuery to the path. Every method returns whatever request returns without
 * inspecting it. The only state is apiVersion, so calls do not depend on each other or on their
 * order.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.response.Resource

/**
 * Builds and sends the payments API requests.
 */
class PaymentsRequests {

    /**
     * Sent with every request, so all calls from one instance use the same version.
     */
    val apiVersion: String = "2021-11-18"

    /**
     * POST with body to the account's cards collection; for example, accountUuid "a1" gives
     * /accounts/a1/payment-methods/cards.
     */
    suspend fun createCard(token: String, accountUuid: String, body: String?): Resource<String> {
        val response = NetworkBuilder.request(token, body, "POST", "/accounts/" + accountUuid + "/payment-methods/cards", apiVersion)
        return response
    }

    /**
     * GET one card under the account; no body is sent.
     */
    suspend fun getCard(token: String, accountUuid: String, cardUuid: String): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/accounts/" + accountUuid + "/payment-methods/cards/" + cardUuid, apiVersion)
        return response
    }

    /**
     * Appends limit, then offset, as query pairs; either may be null, and how a null pair is
     * rendered is left to buildQuery.
     */
    suspend fun listCards(token: String, accountUuid: String, limit: Int?, offset: Int?): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/accounts/" + accountUuid + "/payment-methods/cards" + NetworkBuilder.buildQuery(mapOf("limit" to limit, "offset" to offset)), apiVersion)
        return response
    }

    /**
     * PATCH addresses the card by its own id alone, without the account segment that get and
     * delete use.
     */
    suspend fun updateCard(token: String, cardUuid: String, body: String?): Resource<String> {
        val response = NetworkBuilder.request(token, body, "PATCH", "/payment-methods/cards/" + cardUuid, apiVersion)
        return response
    }

    /**
     * DELETE with a null body, on the same path shape as getCard.
     */
    suspend fun deleteCard(token: String, accountUuid: String, cardUuid: String): Resource<String> {
        val response = NetworkBuilder.request(token, null, "DELETE", "/accounts/" + accountUuid + "/payment-methods/cards/" + cardUuid, apiVersion)
        return response
    }

    /**
     * POST with body to the account's bank-accounts collection.
     */
    suspend fun createBankAccount(token: String, accountUuid: String, body: String?): Resource<String> {
        val response = NetworkBuilder.request(token, body, "POST", "/accounts/" + accountUuid + "/payment-methods/bank-accounts", apiVersion)
        return response
    }

    /**
     * GET one bank account by account id and bank-account id.
     */
    suspend fun getBankAccount(token: String, accountUuid: String, bankAccountUuid: String): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/accounts/" + accountUuid + "/payment-methods/bank-accounts/" + bankAccountUuid, apiVersion)
        return response
    }

    /**
     * Paged like listCards: limit and offset go into the query in that order.
     */
    suspend fun listBankAccounts(token: String, accountUuid: String, limit: Int?, offset: Int?): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/accounts/" + accountUuid + "/payment-methods/bank-accounts" + NetworkBuilder.buildQuery(mapOf("limit" to limit, "offset" to offset)), apiVersion)
        return response
    }

    /**
     * PATCH by bank-account id alone, with no account segment in the path.
     */
    suspend fun updateBankAccount(token: String, bankAccountUuid: String, body: String?): Resource<String> {
        val response = NetworkBuilder.request(token, body, "PATCH", "/payment-methods/bank-accounts/" + bankAccountUuid, apiVersion)
        return response
    }

    /**
     * DELETE one bank account under the account, sending no body.
     */
    suspend fun deleteBankAccount(token: String, accountUuid: String, bankAccountUuid: String): Resource<String> {
        val response = NetworkBuilder.request(token, null, "DELETE", "/accounts/" + accountUuid + "/payment-methods/bank-accounts/" + bankAccountUuid, apiVersion)
        return response
    }

    /**
     * POST with body to the account's plaid-bank-accounts collection.
     */
    suspend fun createPlaidBankAccount(token: String, accountUuid: String, body: String?): Resource<String> {
        val response = NetworkBuilder.request(token, body, "POST", "/accounts/" + accountUuid + "/payment-methods/plaid-bank-accounts", apiVersion)
        return response
    }

    /**
     * PUT to the /activate sub-path of one plaid account; no body is sent, only the ids in the
     * path.
     */
    suspend fun activatePlaidBankAccount(token: String, accountUuid: String, plaidAccountUuid: String): Resource<String> {
        val response = NetworkBuilder.request(token, null, "PUT", "/accounts/" + accountUuid + "/payment-methods/plaid-bank-accounts/" + plaidAccountUuid + "/activate", apiVersion)
        return response
    }

    /**
     * GET one wallet nested under the account.
     */
    suspend fun getWallet(token: String, accountUuid: String, walletUuid: String): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/accounts/" + accountUuid + "/wallets/" + walletUuid, apiVersion)
        return response
    }

    /**
     * The path uses the wallet id only; month_year and scope are sent as query pairs in that
     * order.
     */
    suspend fun getWalletStatement(token: String, walletUuid: String, monthYear: String?, scope: String?): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/wallets/" + walletUuid + "/transactions/statement" + NetworkBuilder.buildQuery(mapOf("month_year" to monthYear, "scope" to scope)), apiVersion)
        return response
    }

    /**
     * Lists the account's wallets with limit and offset query pairs.
     */
    suspend fun listWallets(token: String, accountUuid: String, limit: Int?, offset: Int?): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/accounts/" + accountUuid + "/wallets" + NetworkBuilder.buildQuery(mapOf("limit" to limit, "offset" to offset)), apiVersion)
        return response
    }

    /**
     * GET one transaction by id on the top-level /transactions path.
     */
    suspend fun getTransaction(token: String, transactionUuid: String): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/transactions/" + transactionUuid, apiVersion)
        return response
    }

    /**
     * The path carries no id; every filter, the wallet and account ids included, is a query pair,
     * in the order paging, dates, type, status, then the ids.
     */
    suspend fun listTransactions(token: String, walletUuid: String?, accountUuid: String?, beneficiaryUuid: String?, issuedCardUuid: String?, paymentMethodUuid: String?, limit: Int?, offset: Int?, startDate: String?, endDate: String?, type: String?, status: String?): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/transactions" + NetworkBuilder.buildQuery(mapOf("limit" to limit, "offset" to offset, "start_date" to startDate, "end_date" to endDate, "type" to type, "status" to status, "wallet_uuid" to walletUuid, "account_uuid" to accountUuid, "beneficiary_uuid" to beneficiaryUuid, "issued_card_uuid" to issuedCardUuid, "payment_method_uuid" to paymentMethodUuid)), apiVersion)
        return response
    }

    /**
     * Children of one transaction, filtered by query pairs for paging, type and status.
     */
    suspend fun listChildTransactions(token: String, transactionUuid: String, limit: Int?, offset: Int?, type: String?, status: String?): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/transactions/" + transactionUuid + "/child_transactions" + NetworkBuilder.buildQuery(mapOf("limit" to limit, "offset" to offset, "type" to type, "status" to status)), apiVersion)
        return response
    }

    /**
     * PUT to /cancel with no body; the transaction is chosen only by the id in the path.
     */
    suspend fun cancelTransaction(token: String, transactionUuid: String): Resource<String> {
        val response = NetworkBuilder.request(token, null, "PUT", "/transactions/" + transactionUuid + "/cancel", apiVersion)
        return response
    }

    /**
     * Sends the account, wallet, wallet type and transaction type as query pairs on a fixed path.
     */
    suspend fun getTransactionLimits(token: String, accountUuid: String?, walletUuid: String?, walletType: String?, transactionType: String?): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/transactions/limits" + NetworkBuilder.buildQuery(mapOf("account_uuid" to accountUuid, "wallet_uuid" to walletUuid, "wallet_type" to walletType, "transaction_type" to transactionType)), apiVersion)
        return response
    }

    /**
     * GET the /receipt sub-resource of one transaction.
     */
    suspend fun getTransactionReceipt(token: String, transactionUuid: String): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/transactions/" + transactionUuid + "/receipt", apiVersion)
        return response
    }

    /**
     * Load, withdraw, send and transfer share one shape: a POST with body to
     * /wallets/{walletUuid}/ followed by the action name.
     */
    suspend fun loadWallet(token: String, walletUuid: String, body: String?): Resource<String> {
        val response = NetworkBuilder.request(token, body, "POST", "/wallets/" + walletUuid + "/load", apiVersion)
        return response
    }

    /**
     * Same POST shape as loadWallet, with the withdraw action.
     */
    suspend fun withdrawFromWallet(token: String, walletUuid: String, body: String?): Resource<String> {
        val response = NetworkBuilder.request(token, body, "POST", "/wallets/" + walletUuid + "/withdraw", apiVersion)
        return response
    }

    /**
     * POST with body to the wallet's send action.
     */
    suspend fun sendFromWallet(token: String, walletUuid: String, body: String?): Resource<String> {
        val response = NetworkBuilder.request(token, body, "POST", "/wallets/" + walletUuid + "/send", apiVersion)
        return response
    }

    /**
     * POST with body to the wallet's transfer action.
     */
    suspend fun transferWallet(token: String, walletUuid: String, body: String?): Resource<String> {
        val response = NetworkBuilder.request(token, body, "POST", "/wallets/" + walletUuid + "/transfer", apiVersion)
        return response
    }

    /**
     * POST with body to the wallet's check-deposits collection.
     */
    suspend fun createCheckDeposit(token: String, walletUuid: String, body: String?): Resource<String> {
        val response = NetworkBuilder.request(token, body, "POST", "/wallets/" + walletUuid + "/check-deposits", apiVersion)
        return response
    }

    /**
     * GET one check deposit nested under its wallet.
     */
    suspend fun getCheckDeposit(token: String, walletUuid: String, depositUuid: String): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/wallets/" + walletUuid + "/check-deposits/" + depositUuid, apiVersion)
        return response
    }

    /**
     * Lists a wallet's deposits with paging, then start and end dates, as query pairs.
     */
    suspend fun listCheckDeposits(token: String, walletUuid: String, limit: Int?, offset: Int?, startDate: String?, endDate: String?): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/wallets/" + walletUuid + "/check-deposits" + NetworkBuilder.buildQuery(mapOf("limit" to limit, "offset" to offset, "start_date" to startDate, "end_date" to endDate)), apiVersion)
        return response
    }

    /**
     * A fixed path with every search input as a query pair; radius is a Double, limit an Integer
     * and the rest strings, all handed to buildQuery unchanged.
     */
    suspend fun listCashLoadLocations(token: String, postalCode: String?, latitude: String?, longitude: String?, radius: Double?, address: String?, limit: Int?, storeNetworkId: String?): Resource<String> {
        val response = NetworkBuilder.request(token, null, "GET", "/cash-load/locations" + NetworkBuilder.buildQuery(mapOf("postal_code" to postalCode, "latitude" to latitude, "longitude" to longitude, "radius" to radius, "address" to address, "limit" to limit, "store_network_id" to storeNetworkId)), apiVersion)
        return response
    }

}
