/*
 * Maps each payments operation to one call of NetworkBuilder.request. Each call passes the auth
 * token, an optional body string, the HTTP verb, a path built from the given identifiers, the
 * fixed apiVersion and the caller's completion object. Methods that take filters or paging put
 * them in a map of name/value pairs that keeps the listed order, and append the output of
 * NetworkBuilder.buildQuery to the path. Every method returns whatever request returns without
 * inspecting it. The only state is apiVersion, so calls do not depend on each other or on their
 * order.
 */
package com.gallator.android.payments.impl;

import com.gallator.android.alcore.network.NetworkBuilder;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Builds and sends the payments API requests.
 */
public final class PaymentsRequests {

    /**
     * Set once in the constructor and sent with every request, so all calls from one instance use
     * the same version.
     */
    public final String apiVersion;

    /**
     * The enum values are read but not used; the stored version is the literal string, not an enum
     * entry.
     */
    public PaymentsRequests() {
        // Touching the enum forces its initialization.
        ApiVersion[] versions = ApiVersion.$VALUES;
        String defaultVersion = "2021-11-18";
        this.apiVersion = defaultVersion;
    }

    /**
     * POST with body to the account's cards collection; for example, accountUuid "a1" gives
     * /accounts/a1/payment-methods/cards.
     */
    public final Object createCard(final String token, final String accountUuid, final String body, final CardRequestAction completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, body, "POST", "/accounts/" + accountUuid + "/payment-methods/cards", apiVersion, completion);
        return response;
    }

    /**
     * GET one card under the account; no body is sent.
     */
    public final Object getCard(final String token, final String accountUuid, final String cardUuid, final CardResponseDecoder completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/accounts/" + accountUuid + "/payment-methods/cards/" + cardUuid, apiVersion, completion);
        return response;
    }

    /**
     * Appends limit, then offset, as query pairs; either may be null, and how a null pair is
     * rendered is left to buildQuery.
     */
    public final Object listCards(final String token, final String accountUuid, final Integer limit, final Integer offset, final CardsListFetcher completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/accounts/" + accountUuid + "/payment-methods/cards" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(new Pair[]{TuplesKt.to("limit", limit), TuplesKt.to("offset", offset)})), apiVersion, completion);
        return response;
    }

    /**
     * PATCH addresses the card by its own id alone, without the account segment that get and
     * delete use.
     */
    public final Object updateCard(final String token, final String cardUuid, final String body, final UpdateCardLambda completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, body, "PATCH", "/payment-methods/cards/" + cardUuid, apiVersion, completion);
        return response;
    }

    /**
     * DELETE with a null body, on the same path shape as getCard.
     */
    public final Object deleteCard(final String token, final String accountUuid, final String cardUuid, final DeleteCardJob completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "DELETE", "/accounts/" + accountUuid + "/payment-methods/cards/" + cardUuid, apiVersion, completion);
        return response;
    }

    /**
     * POST with body to the account's bank-accounts collection.
     */
    public final Object createBankAccount(final String token, final String accountUuid, final String body, final BankTokenAction completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, body, "POST", "/accounts/" + accountUuid + "/payment-methods/bank-accounts", apiVersion, completion);
        return response;
    }

    /**
     * GET one bank account by account id and bank-account id.
     */
    public final Object getBankAccount(final String token, final String accountUuid, final String bankAccountUuid, final GetBankAccountFetcher completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/accounts/" + accountUuid + "/payment-methods/bank-accounts/" + bankAccountUuid, apiVersion, completion);
        return response;
    }

    /**
     * Paged like listCards: limit and offset go into the query in that order.
     */
    public final Object listBankAccounts(final String token, final String accountUuid, final Integer limit, final Integer offset, final FetchBankAccountsCoroutine completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/accounts/" + accountUuid + "/payment-methods/bank-accounts" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(new Pair[]{TuplesKt.to("limit", limit), TuplesKt.to("offset", offset)})), apiVersion, completion);
        return response;
    }

    /**
     * PATCH by bank-account id alone, with no account segment in the path.
     */
    public final Object updateBankAccount(final String token, final String bankAccountUuid, final String body, final UpdateBankAccountLambda completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, body, "PATCH", "/payment-methods/bank-accounts/" + bankAccountUuid, apiVersion, completion);
        return response;
    }

    /**
     * DELETE one bank account under the account, sending no body.
     */
    public final Object deleteBankAccount(final String token, final String accountUuid, final String bankAccountUuid, final DeleteBankAccountJob completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "DELETE", "/accounts/" + accountUuid + "/payment-methods/bank-accounts/" + bankAccountUuid, apiVersion, completion);
        return response;
    }

    /**
     * POST with body to the account's plaid-bank-accounts collection.
     */
    public final Object createPlaidBankAccount(final String token, final String accountUuid, final String body, final PlaidBankAccountAction completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, body, "POST", "/accounts/" + accountUuid + "/payment-methods/plaid-bank-accounts", apiVersion, completion);
        return response;
    }

    /**
     * PUT to the /activate sub-path of one plaid account; no body is sent, only the ids in the
     * path.
     */
    public final Object activatePlaidBankAccount(final String token, final String accountUuid, final String plaidAccountUuid, final ActivatePlaidBankAccountRequestCoroutine completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "PUT", "/accounts/" + accountUuid + "/payment-methods/plaid-bank-accounts/" + plaidAccountUuid + "/activate", apiVersion, completion);
        return response;
    }

    /**
     * GET one wallet nested under the account.
     */
    public final Object getWallet(final String token, final String accountUuid, final String walletUuid, final GetWalletLambda completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/accounts/" + accountUuid + "/wallets/" + walletUuid, apiVersion, completion);
        return response;
    }

    /**
     * The path uses the wallet id only; month_year and scope are sent as query pairs in that
     * order.
     */
    public final Object getWalletStatement(final String token, final String walletUuid, final String monthYear, final String scope, final WalletStatementDetailsCoroutine completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/wallets/" + walletUuid + "/transactions/statement" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(new Pair[]{TuplesKt.to("month_year", monthYear), TuplesKt.to("scope", scope)})), apiVersion, completion);
        return response;
    }

    /**
     * Lists the account's wallets with limit and offset query pairs.
     */
    public final Object listWallets(final String token, final String accountUuid, final Integer limit, final Integer offset, final WalletsListFetcher completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/accounts/" + accountUuid + "/wallets" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(new Pair[]{TuplesKt.to("limit", limit), TuplesKt.to("offset", offset)})), apiVersion, completion);
        return response;
    }

    /**
     * GET one transaction by id on the top-level /transactions path.
     */
    public final Object getTransaction(final String token, final String transactionUuid, final GetTransactionLambda completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/transactions/" + transactionUuid, apiVersion, completion);
        return response;
    }

    /**
     * The path carries no id; every filter, the wallet and account ids included, is a query pair,
     * in the order paging, dates, type, status, then the ids.
     */
    public final Object listTransactions(final String token, final String walletUuid, final String accountUuid, final String beneficiaryUuid, final String issuedCardUuid, final String paymentMethodUuid, final Integer limit, final Integer offset, final String startDate, final String endDate, final String type, final String status, final FilteredTransactionsFetcher completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/transactions" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(new Pair[]{TuplesKt.to("limit", limit), TuplesKt.to("offset", offset), TuplesKt.to("start_date", startDate), TuplesKt.to("end_date", endDate), TuplesKt.to("type", type), TuplesKt.to("status", status), TuplesKt.to("wallet_uuid", walletUuid), TuplesKt.to("account_uuid", accountUuid), TuplesKt.to("beneficiary_uuid", beneficiaryUuid), TuplesKt.to("issued_card_uuid", issuedCardUuid), TuplesKt.to("payment_method_uuid", paymentMethodUuid)})), apiVersion, completion);
        return response;
    }

    /**
     * Children of one transaction, filtered by query pairs for paging, type and status.
     */
    public final Object listChildTransactions(final String token, final String transactionUuid, final Integer limit, final Integer offset, final String type, final String status, final TransactionsListFetcher completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/transactions/" + transactionUuid + "/child_transactions" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(new Pair[]{TuplesKt.to("limit", limit), TuplesKt.to("offset", offset), TuplesKt.to("type", type), TuplesKt.to("status", status)})), apiVersion, completion);
        return response;
    }

    /**
     * PUT to /cancel with no body; the transaction is chosen only by the id in the path.
     */
    public final Object cancelTransaction(final String token, final String transactionUuid, final CancelTransactionRequestCoroutine completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "PUT", "/transactions/" + transactionUuid + "/cancel", apiVersion, completion);
        return response;
    }

    /**
     * Sends the account, wallet, wallet type and transaction type as query pairs on a fixed path.
     */
    public final Object getTransactionLimits(final String token, final String accountUuid, final String walletUuid, final String walletType, final String transactionType, final GetTransactionLimitsLambda completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/transactions/limits" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(new Pair[]{TuplesKt.to("account_uuid", accountUuid), TuplesKt.to("wallet_uuid", walletUuid), TuplesKt.to("wallet_type", walletType), TuplesKt.to("transaction_type", transactionType)})), apiVersion, completion);
        return response;
    }

    /**
     * GET the /receipt sub-resource of one transaction.
     */
    public final Object getTransactionReceipt(final String token, final String transactionUuid, final ReceiptResponseDecoder completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/transactions/" + transactionUuid + "/receipt", apiVersion, completion);
        return response;
    }

    /**
     * Load, withdraw, send and transfer share one shape: a POST with body to
     * /wallets/{walletUuid}/ followed by the action name.
     */
    public final Object loadWallet(final String token, final String walletUuid, final String body, final LoadFundsCall completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, body, "POST", "/wallets/" + walletUuid + "/load", apiVersion, completion);
        return response;
    }

    /**
     * Same POST shape as loadWallet, with the withdraw action.
     */
    public final Object withdrawFromWallet(final String token, final String walletUuid, final String body, final WithdrawFundsLambda completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, body, "POST", "/wallets/" + walletUuid + "/withdraw", apiVersion, completion);
        return response;
    }

    /**
     * POST with body to the wallet's send action.
     */
    public final Object sendFromWallet(final String token, final String walletUuid, final String body, final SendFundsCall completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, body, "POST", "/wallets/" + walletUuid + "/send", apiVersion, completion);
        return response;
    }

    /**
     * POST with body to the wallet's transfer action.
     */
    public final Object transferWallet(final String token, final String walletUuid, final String body, final TransferFundsCall completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, body, "POST", "/wallets/" + walletUuid + "/transfer", apiVersion, completion);
        return response;
    }

    /**
     * POST with body to the wallet's check-deposits collection.
     */
    public final Object createCheckDeposit(final String token, final String walletUuid, final String body, final DepositCheckJob completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, body, "POST", "/wallets/" + walletUuid + "/check-deposits", apiVersion, completion);
        return response;
    }

    /**
     * GET one check deposit nested under its wallet.
     */
    public final Object getCheckDeposit(final String token, final String walletUuid, final String depositUuid, final DepositCheckResponseDecoder completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/wallets/" + walletUuid + "/check-deposits/" + depositUuid, apiVersion, completion);
        return response;
    }

    /**
     * Lists a wallet's deposits with paging, then start and end dates, as query pairs.
     */
    public final Object listCheckDeposits(final String token, final String walletUuid, final Integer limit, final Integer offset, final String startDate, final String endDate, final FetchChecksCall completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/wallets/" + walletUuid + "/check-deposits" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(new Pair[]{TuplesKt.to("limit", limit), TuplesKt.to("offset", offset), TuplesKt.to("start_date", startDate), TuplesKt.to("end_date", endDate)})), apiVersion, completion);
        return response;
    }

    /**
     * A fixed path with every search input as a query pair; radius is a Double, limit an Integer
     * and the rest strings, all handed to buildQuery unchanged.
     */
    public final Object listCashLoadLocations(final String token, final String postalCode, final String latitude, final String longitude, final Double radius, final String address, final Integer limit, final String storeNetworkId, final CashLoadingLocationsCall completion) {
        Object response = NetworkBuilder.INSTANCE.request(token, null, "GET", "/cash-load/locations" + NetworkBuilder.INSTANCE.buildQuery(MapsKt.mapOf(new Pair[]{TuplesKt.to("postal_code", postalCode), TuplesKt.to("latitude", latitude), TuplesKt.to("longitude", longitude), TuplesKt.to("radius", radius), TuplesKt.to("address", address), TuplesKt.to("limit", limit), TuplesKt.to("store_network_id", storeNetworkId)})), apiVersion, completion);
        return response;
    }

}
