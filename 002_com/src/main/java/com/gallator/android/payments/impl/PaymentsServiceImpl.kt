/*
 * Implements the payments service interface by handing each operation to a separate helper. Each
 * helper receives the service instance and the caller's arguments unchanged. Every operation has
 * two forms. The callback form launches the helper on the shared IO scope and returns at once. The
 * suspend form runs the helper under Dispatchers.IO and returns the helper's result to the caller.
 * No argument is checked, defaulted or changed here, so validation, request building and result
 * delivery all happen inside the helpers. The three fields are the only state, and helpers reach
 * them through the service reference they receive.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.TransactionDetailsModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.alcore.model.common.TransactionStatusModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.payments.sdk.callback.ActivatePlaidBankAccountSdkCallback
import com.gallator.android.payments.sdk.callback.CancelTransactionSdkCallback
import com.gallator.android.payments.sdk.callback.CreateBankAccountSdkCallback
import com.gallator.android.payments.sdk.callback.CreateCardSdkCallback
import com.gallator.android.payments.sdk.callback.CreatePlaidBankAccountSdkCallback
import com.gallator.android.payments.sdk.callback.DeleteBankAccountSdkCallback
import com.gallator.android.payments.sdk.callback.DeleteCardSdkCallback
import com.gallator.android.payments.sdk.callback.DepositCheckSdkCallback
import com.gallator.android.payments.sdk.callback.GenerateBarcodeSdkCallback
import com.gallator.android.payments.sdk.callback.GetBankAccountSdkCallback
import com.gallator.android.payments.sdk.callback.GetCardSdkCallback
import com.gallator.android.payments.sdk.callback.GetCheckSdkCallback
import com.gallator.android.payments.sdk.callback.GetReceiptSdkCallback
import com.gallator.android.payments.sdk.callback.GetTransactionDetailsSdkCallback
import com.gallator.android.payments.sdk.callback.GetTransactionLimitsSdkCallback
import com.gallator.android.payments.sdk.callback.GetWalletSdkCallback
import com.gallator.android.payments.sdk.callback.GetWalletStatementSdkCallback
import com.gallator.android.payments.sdk.callback.ListBankAccountsSdkCallback
import com.gallator.android.payments.sdk.callback.ListCardsSdkCallback
import com.gallator.android.payments.sdk.callback.ListCashLoadingLocationsSdkCallback
import com.gallator.android.payments.sdk.callback.ListChecksSdkCallback
import com.gallator.android.payments.sdk.callback.ListChildTransactionsSdkCallback
import com.gallator.android.payments.sdk.callback.ListTransactionsSdkCallback
import com.gallator.android.payments.sdk.callback.ListWalletsSdkCallback
import com.gallator.android.payments.sdk.callback.LoadFundsSdkCallback
import com.gallator.android.payments.sdk.callback.SendFundsSdkCallback
import com.gallator.android.payments.sdk.callback.TransferFundsSdkCallback
import com.gallator.android.payments.sdk.callback.UpdateBankAccountSdkCallback
import com.gallator.android.payments.sdk.callback.UpdateCardSdkCallback
import com.gallator.android.payments.sdk.callback.WithdrawFundsSdkCallback
import com.gallator.android.payments.sdk.model.client.request.BankTokenRequest
import com.gallator.android.payments.sdk.model.client.request.BarcodeRequest
import com.gallator.android.payments.sdk.model.client.request.CardRequest
import com.gallator.android.payments.sdk.model.client.request.LoadFundsRequest
import com.gallator.android.payments.sdk.model.client.request.PlaidBankAccountRequest
import com.gallator.android.payments.sdk.model.client.request.SendFundsRequest
import com.gallator.android.payments.sdk.model.client.request.TransferFundsRequest
import com.gallator.android.payments.sdk.model.client.request.UpdateBankAccountRequest
import com.gallator.android.payments.sdk.model.client.request.UpdateCardRequest
import com.gallator.android.payments.sdk.model.client.request.WithdrawFundsRequest
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel
import com.gallator.android.payments.sdk.model.client.response.BarcodeDetailsModel
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel
import com.gallator.android.payments.sdk.model.client.response.CardModel
import com.gallator.android.payments.sdk.model.client.response.CashLoadingLocationModel
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel
import com.gallator.android.payments.sdk.model.client.response.ReceiptModel
import com.gallator.android.payments.sdk.model.client.response.TransactionLimitsModel
import com.gallator.android.payments.sdk.model.client.response.TransactionModel
import com.gallator.android.payments.sdk.model.client.response.TransferFundModel
import com.gallator.android.payments.sdk.model.client.response.WalletDetailsModel
import com.gallator.android.payments.sdk.model.client.response.WalletStatementDetailsModel
import com.gallator.android.payments.sdk.model.common.CheckServiceFeeModel
import com.gallator.android.payments.sdk.model.common.WalletStatementScopeModel
import com.gallator.android.payments.sdk.model.common.WalletTypeModel
import com.gallator.android.payments.sdk.service.PaymentsService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PaymentsServiceImpl: PaymentsService {
    /**
     * Not read anywhere in this class. It is public, so helpers can reach it through the service
     * they receive as their first argument. Each service instance builds its own holder eagerly at
     * construction.
     */
    val sessionStore = PaymentsApiHolder()
    /**
     * Built once per service with a new PaymentsEmptyState and shared by every helper call made
     * through this instance. Like sessionStore, it is reachable only through the service reference
     * passed to each helper.
     */
    val apiClient = PaymentEventTracker(PaymentsEmptyState())
    /**
     * Every callback-style method launches on this one scope, so those calls run on the IO thread
     * pool, alongside each other, without blocking the caller's thread. Every launched call has
     * the SupervisorJob as its parent, so one failing call does not cancel the others.
     */
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> AlvLogger.e(e) })

    /**
     * Callback form: returns as soon as the coroutine is launched, before any work is done. The
     * value the helper produces is dropped, and the callback is passed along, so anything that
     * reports back to the caller must happen inside the helper.
     */
    override fun createCard(
        sessionToken: String,
        accountUuid: String,
        data: CardRequest,
        clientCallback: CreateCardSdkCallback
    ) {
        ioScope.launch {
            // The qualified this is needed because inside launch the plain this is the coroutine's
            // own scope, not the service.
            CreateCardTask(this@PaymentsServiceImpl, sessionToken, accountUuid, data, clientCallback).run()
        }
    }

    /**
     * Suspend form: withContext runs the helper on the IO dispatcher and returns the block's last
     * expression, so the helper's value becomes this method's result. The caller is suspended, not
     * blocked, until the helper finishes, and cancelling the caller cancels this block.
     */
    override suspend fun createCard(
        sessionToken: String,
        accountUuid: String,
        request: CardRequest
    ): AlResponse<CardModel> = withContext(Dispatchers.IO) {
        CardRequestTask(this@PaymentsServiceImpl, sessionToken, accountUuid, request).run()
    }

    /**
     * limit and offset are passed on exactly as given, including null. For example, limit 20 with
     * offset 40 reaches the helper as 20 and 40, and no default or range check is applied here.
     */
    override fun listCards(
        sessionToken: String,
        accountUuid: String,
        limit: Int?,
        offset: Int?,
        clientCallback: ListCardsSdkCallback
    ) {
        ioScope.launch {
            ListCardsCall(this@PaymentsServiceImpl, sessionToken, accountUuid, limit, offset, clientCallback).execute()
        }
    }

    /**
     * Paging arguments pass through the same way as in the callback form. The response wrapper
     * carries the page of cards.
     */
    override suspend fun listCards(
        sessionToken: String,
        accountUuid: String,
        limit: Int?,
        offset: Int?
    ): AlResponse<List<CardDetailsModel>> = withContext(Dispatchers.IO) {
        ListCardsRequestCall(this@PaymentsServiceImpl, sessionToken, accountUuid, limit, offset).execute()
    }

    /**
     * Both accountUuid and paymentMethodUuid are forwarded, and neither is checked for emptiness
     * here.
     */
    override fun getCard(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String,
        clientCallback: GetCardSdkCallback
    ) {
        ioScope.launch {
            GetCardLauncher(this@PaymentsServiceImpl, sessionToken, accountUuid, paymentMethodUuid, clientCallback)()
        }
    }

    /**
     * Runs the helper on the IO dispatcher and returns what it yields, typed as a card response.
     */
    override suspend fun getCard(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String
    ): AlResponse<CardDetailsModel> = withContext(Dispatchers.IO,
        CallAlResponseLambda(this@PaymentsServiceImpl, sessionToken, accountUuid, paymentMethodUuid)
    )

    /**
     * Unlike getCard, the update takes no accountUuid. The card is identified only by
     * paymentMethodUuid and the request body.
     */
    override fun updateCard(
        sessionToken: String,
        paymentMethodUuid: String,
        data: UpdateCardRequest,
        clientCallback: UpdateCardSdkCallback
    ) {
        ioScope.launch(block =
            UpdateCardJob(this@PaymentsServiceImpl, sessionToken, paymentMethodUuid, data, clientCallback)
        )
    }

    /**
     * Suspends until the helper completes, then returns its value as the updated card response.
     */
    override suspend fun updateCard(
        sessionToken: String,
        paymentMethodUuid: String,
        request: UpdateCardRequest
    ): AlResponse<CardDetailsModel> = withContext(Dispatchers.IO){
        updateCardCoroutine(sessionToken, paymentMethodUuid, request)
    }

    /**
     * Delete takes both the owning account and the payment method identifier, unlike updateCard,
     * which takes only the latter.
     */
    override fun deleteCard(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String,
        clientCallback: DeleteCardSdkCallback
    ) {
        ioScope.launch {
            deleteCardRequest(sessionToken, accountUuid, paymentMethodUuid, clientCallback)
        }
    }

    /**
     * A delete carries no card: a success holds an empty value.
     */
    override suspend fun deleteCard(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String
    ): AlResponse<Any> = withContext(Dispatchers.IO){
        deleteCardCall(sessionToken, accountUuid, paymentMethodUuid)
    }

    /**
     * Forwards the bank token request together with the account it is for. The launched coroutine
     * keeps running after this call returns.
     */
    override fun createBankAccount(
        sessionToken: String,
        accountUuid: String,
        data: BankTokenRequest,
        clientCallback: CreateBankAccountSdkCallback
    ) {
        ioScope.launch {
            CreateBankAccountJob(this@PaymentsServiceImpl, sessionToken, accountUuid, data, clientCallback)()
        }
    }

    /**
     * Returns the helper's bank account response. An exception thrown by the helper is rethrown
     * out of withContext to the caller. In the callback form, such an exception stays inside the
     * launched coroutine.
     */
    override suspend fun createBankAccount(
        sessionToken: String,
        accountUuid: String,
        request: BankTokenRequest
    ): AlResponse<BankAccountModel> = withContext(Dispatchers.IO){
        SubmitBankTokenJob(this@PaymentsServiceImpl, sessionToken, accountUuid, request)()
    }

    /**
     * Paged listing of bank accounts. A null limit or offset reaches the helper unchanged.
     */
    override fun listBankAccounts(
        sessionToken: String,
        accountUuid: String,
        limit: Int?,
        offset: Int?,
        clientCallback: ListBankAccountsSdkCallback
    ) {
        ioScope.launch(block =
            ListBankAccountsCoroutine(this@PaymentsServiceImpl, sessionToken, accountUuid, limit, offset, clientCallback)
        )
    }

    /**
     * Suspend paging variant that returns the helper's result as the bank account list response.
     */
    override suspend fun listBankAccounts(
        sessionToken: String,
        accountUuid: String,
        limit: Int?,
        offset: Int?
    ): AlResponse<List<BankAccountModel>>  = withContext(Dispatchers.IO) {
        ListBankAccountsPageCall(this@PaymentsServiceImpl, sessionToken, accountUuid, limit, offset).execute()
    }

    /**
     * Looks up a bank account by account and payment method identifiers. The callback is handed to
     * the helper along with them.
     */
    override fun getBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String,
        clientCallback: GetBankAccountSdkCallback
    ) {
        ioScope.launch {
            GetBankAccountJob(this@PaymentsServiceImpl, sessionToken, accountUuid, paymentMethodUuid, clientCallback).run()
        }
    }

    /**
     * Switches to the IO dispatcher for the lookup and returns the helper's value, typed as a bank
     * account response.
     */
    override suspend fun getBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String
    ): AlResponse<BankAccountModel> = withContext(Dispatchers.IO){
        GetBankAccountRunner(this@PaymentsServiceImpl, sessionToken, accountUuid, paymentMethodUuid)()
    }

    /**
     * Like updateCard, this needs only the payment method identifier and the request body; no
     * account identifier is passed.
     */
    override fun updateBankAccount(
        sessionToken: String,
        paymentMethodUuid: String,
        data: UpdateBankAccountRequest,
        clientCallback: UpdateBankAccountSdkCallback
    ) {
        ioScope.launch {
            UpdateBankAccountLauncher(this@PaymentsServiceImpl, sessionToken, paymentMethodUuid, data, clientCallback)()
        }
    }

    /**
     * Returns the updated bank account response from the helper once it finishes on the IO
     * dispatcher.
     */
    override suspend fun updateBankAccount(
        sessionToken: String,
        paymentMethodUuid: String,
        request: UpdateBankAccountRequest
    ): AlResponse<BankAccountModel>  = withContext(Dispatchers.IO){
        UpdateBankAccountRunner(this@PaymentsServiceImpl, sessionToken, paymentMethodUuid, request)()
    }

    /**
     * Returns nothing and gives control back at once, so the callback handed to the helper is the
     * caller's only channel for the outcome of the delete.
     */
    override fun deleteBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String,
        clientCallback: DeleteBankAccountSdkCallback
    ) {
        ioScope.launch {
            deleteBankAccountCoroutine(this@PaymentsServiceImpl, sessionToken, accountUuid, paymentMethodUuid, clientCallback)
        }
    }

    /**
     * Deletes through the helper; a success holds an empty value.
     */
    override suspend fun deleteBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String
    ): AlResponse<Any> = withContext(Dispatchers.IO){
        deleteBankAccountCall(sessionToken, accountUuid, paymentMethodUuid)
    }

    /**
     * Forwards the Plaid request with its account. Unlike createBankAccount, the result type here
     * is a Plaid-specific response.
     */
    override fun createPlaidBankAccount(
        sessionToken: String,
        accountUuid: String,
        data: PlaidBankAccountRequest,
        clientCallback: CreatePlaidBankAccountSdkCallback
    ) {
        ioScope.launch {
            CreatePlaidBankAccountAction(this@PaymentsServiceImpl, sessionToken, accountUuid, data, clientCallback).run()
        }
    }

    /**
     * Returns the Plaid-specific response type. Activation, by contrast, returns the ordinary bank
     * account response.
     */
    override suspend fun createPlaidBankAccount(
        sessionToken: String,
        accountUuid: String,
        request: PlaidBankAccountRequest
    ): AlResponse<BankAccountModel>  = withContext(Dispatchers.IO){
        SubmitPlaidBankAccountAction(this@PaymentsServiceImpl, sessionToken, accountUuid, request).run()
    }

    /**
     * Activation identifies the account only by paymentMethodUuid. Nothing here checks that the
     * identifier belongs to an account created through createPlaidBankAccount.
     */
    override fun activatePlaidBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String,
        clientCallback: ActivatePlaidBankAccountSdkCallback
    ) {
        ioScope.launch {
            ActivatePlaidBankAccountCall(this@PaymentsServiceImpl, sessionToken, accountUuid, paymentMethodUuid, clientCallback).execute()
        }
    }

    /**
     * The result is a plain BankAccountResponse, the same type that getBankAccount returns.
     */
    override suspend fun activatePlaidBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String
    ): AlResponse<Any>  = withContext(Dispatchers.IO){
        ActivatePlaidBankAccountRequestCall(this@PaymentsServiceImpl, sessionToken, accountUuid, paymentMethodUuid).execute()
    }

    /**
     * Wallet listing, with the same nullable paging pair used for cards and bank accounts.
     */
    override fun listWallets(
        sessionToken: String,
        accountUuid: String,
        limit: Int?,
        offset: Int?,
        clientCallback: ListWalletsSdkCallback
    ) {
        ioScope.launch {
            listWalletsRequest(sessionToken, accountUuid, limit, offset, clientCallback)
        }
    }

    /**
     * Returns the helper's wallet list. Null paging values are not replaced here.
     */
    override suspend fun listWallets(
        sessionToken: String,
        accountUuid: String,
        limit: Int?,
        offset: Int?
    ): AlResponse<List<WalletDetailsModel>> = withContext(Dispatchers.IO){
        fetchWallets(sessionToken, accountUuid, limit, offset)
    }

    /**
     * Looks up one wallet under an account. Both identifiers and the callback go to the helper
     * unchanged.
     */
    override fun getWallet(
        sessionToken: String,
        accountUuid: String,
        walletUuid: String,
        clientCallback: GetWalletSdkCallback
    ) {
        ioScope.launch {
            GetWalletCallbackLambda(this@PaymentsServiceImpl, sessionToken, accountUuid, walletUuid, clientCallback)()
        }
    }

    /**
     * Unlike most suspend methods, the return type lets the whole AlResponse be null, not just its
     * payload, so callers must handle both levels.
     */
    override suspend fun getWallet(
        sessionToken: String,
        accountUuid: String,
        walletUuid: String
    ): AlResponse<WalletDetailsModel>  = withContext(Dispatchers.IO){
        FetchWalletLambda(this@PaymentsServiceImpl, sessionToken, accountUuid, walletUuid)()
    }

    /**
     * date is a plain String passed through without parsing, and model may be null. Both reach the
     * helper as given.
     */
    override fun getWalletStatement(
        sessionToken: String,
        walletUuid: String,
        date: String,
        model: WalletStatementScopeModel?,
        clientCallback: GetWalletStatementSdkCallback
    ) {
        ioScope.launch(block =
            GetWalletStatementCoroutine(this@PaymentsServiceImpl, sessionToken, walletUuid, date, model, clientCallback)
        )
    }

    /**
     * Returns the statement response. No date format is enforced before the helper runs.
     */
    override suspend fun getWalletStatement(
        sessionToken: String,
        walletUuid: String,
        date: String,
        model: WalletStatementScopeModel?
    ): AlResponse<WalletStatementDetailsModel>  = withContext(Dispatchers.IO,
        GetWalletStatementSuspend(this@PaymentsServiceImpl, sessionToken, walletUuid, date, model)
    )

    /**
     * Loads funds into the wallet named by walletUuid. The request is forwarded untouched.
     */
    override fun loadFunds(
        sessionToken: String,
        walletUuid: String,
        data: LoadFundsRequest,
        clientCallback: LoadFundsSdkCallback
    ) {
        ioScope.launch {
            LoadFundsAction(this@PaymentsServiceImpl, sessionToken, walletUuid, data, clientCallback).execute()
        }
    }

    /**
     * Suspends until the load completes on the IO dispatcher, then returns its response.
     */
    override suspend fun loadFunds(
        sessionToken: String,
        walletUuid: String,
        data: LoadFundsRequest
    ): AlResponse<TransactionModel> = withContext(Dispatchers.IO){
        LoadFundsCallAction(this@PaymentsServiceImpl, sessionToken, walletUuid, data).execute()
    }

    /**
     * Withdrawal from a wallet, launched on the shared scope. The method returns before any
     * request is made.
     */
    override fun withdrawFunds(
        sessionToken: String,
        walletUuid: String,
        data: WithdrawFundsRequest,
        clientCallback: WithdrawFundsSdkCallback
    ) {
        ioScope.launch {
            withdrawFundsCoroutine(sessionToken, walletUuid, data, clientCallback)
        }
    }

    /**
     * Returns the withdrawal response produced by the helper.
     */
    override suspend fun withdrawFunds(
        sessionToken: String,
        walletUuid: String,
        data: WithdrawFundsRequest
    ): AlResponse<TransactionModel>  = withContext(Dispatchers.IO){
        WithdrawFundsSuspend(this@PaymentsServiceImpl, sessionToken, walletUuid, data)()
    }

    /**
     * Sends funds for the given wallet using the caller's request object as is.
     */
    override fun sendFunds(
        sessionToken: String,
        walletUuid: String,
        data: SendFundsRequest,
        clientCallback: SendFundsSdkCallback
    ) {
        ioScope.launch {
            SendFundsJob(this@PaymentsServiceImpl, sessionToken, walletUuid, data, clientCallback)()
        }
    }

    /**
     * The send runs under Dispatchers.IO, and its response becomes this method's result.
     */
    override suspend fun sendFunds(
        sessionToken: String,
        walletUuid: String,
        data: SendFundsRequest
    ): AlResponse<TransactionModel> = withContext(Dispatchers.IO){
        SendFundsRequestJob(this@PaymentsServiceImpl, sessionToken, walletUuid, data)()
    }

    /**
     * Transfer keyed by walletUuid plus the request body, launched without waiting for the
     * outcome.
     */
    override fun transferFunds(
        sessionToken: String,
        walletUuid: String,
        data: TransferFundsRequest,
        clientCallback: TransferFundsSdkCallback
    ) {
        ioScope.launch {
            TransferFundsJob(this@PaymentsServiceImpl, sessionToken, walletUuid, data, clientCallback).run()
        }
    }

    /**
     * Returns the transfer response once the helper finishes.
     */
    override suspend fun transferFunds(
        sessionToken: String,
        walletUuid: String,
        data: TransferFundsRequest
    ): AlResponse<TransferFundModel>  = withContext(Dispatchers.IO) {
        SubmitTransferFundsJob(this@PaymentsServiceImpl, sessionToken, walletUuid, data).run()
    }

    /**
     * Every query argument is optional. The eleven query arguments are passed by position, and
     * several share the String? type. Their order at the call site must therefore match the
     * helper's parameter order, because swapping two of them would still compile.
     */
    override fun listTransactions(
        sessionToken: String,
        walletUuid: String?,
        accountUuid: String?,
        beneficiaryUuid: String?,
        issuedCardUuid: String?,
        paymentMethodUuid: String?,
        limit: Int?,
        offset: Int?,
        startDate: String?,
        endDate: String?,
        type: List<TransactionTypeModel>?,
        status: List<TransactionStatusModel>?,
        clientCallback: ListTransactionsSdkCallback
    ) {
        ioScope.launch {
            // Arguments follow the signature's order: wallet, account, beneficiary, card, payment
            // method, paging, both dates, type, status, then the callback.
            listTransactionsCoroutine(this@PaymentsServiceImpl, sessionToken, walletUuid, accountUuid, beneficiaryUuid, issuedCardUuid, paymentMethodUuid, limit, offset, startDate, endDate, type, status, clientCallback)
        }
    }

    /**
     * Forwards arguments by position, as the callback form does, and returns the helper's
     * transaction list response.
     */
    override suspend fun listTransactions(
        sessionToken: String,
        walletUuid: String?,
        accountUuid: String?,
        beneficiaryUuid: String?,
        issuedCardUuid: String?,
        paymentMethodUuid: String?,
        limit: Int?,
        offset: Int?,
        startDate: String?,
        endDate: String?,
        type: List<TransactionTypeModel>?,
        status: List<TransactionStatusModel>?
    ): AlResponse<List<TransactionDetailsModel>> = withContext(Dispatchers.IO) {
        fetchTransactionsCoroutine(this@PaymentsServiceImpl, sessionToken, walletUuid, accountUuid, beneficiaryUuid, issuedCardUuid, paymentMethodUuid, limit, offset, startDate, endDate, type, status)
    }

    /**
     * Lists transactions under a parent transactionUuid. Paging and the optional filter and sort
     * lists are passed on as given.
     */
    override fun listChildTransactions(
        sessionToken: String,
        transactionUuid: String,
        limit: Int?,
        offset: Int?,
        type: List<TransactionTypeModel>?,
        status: List<TransactionStatusModel>?,
        clientCallback: ListChildTransactionsSdkCallback
    ) {
        ioScope.launch {
            ListChildTransactionsTask(this@PaymentsServiceImpl, sessionToken, transactionUuid, limit, offset, type, status, clientCallback).run()
        }
    }

    /**
     * Returns the child transaction list. A null filter list and an empty one both reach the
     * helper unchanged.
     */
    override suspend fun listChildTransactions(
        sessionToken: String,
        transactionUuid: String,
        limit: Int?,
        offset: Int?,
        type: List<TransactionTypeModel>?,
        status: List<TransactionStatusModel>?
    ): AlResponse<List<TransactionDetailsModel>> = withContext(Dispatchers.IO){
        FetchTransactionsAction(this@PaymentsServiceImpl, sessionToken, transactionUuid, limit, offset, status, type).run()
    }

    /**
     * The details lookup needs only the session token and the transaction identifier.
     */
    override fun getTransactionDetails(
        sessionToken: String,
        transactionUuid: String,
        clientCallback: GetTransactionDetailsSdkCallback
    ) {
        ioScope.launch {
            TransactionDetailsLoader(this@PaymentsServiceImpl, sessionToken, transactionUuid, clientCallback).load()
        }
    }

    /**
     * As with getWallet, the return type lets the whole AlResponse be null, so a null result
     * differs from a response whose payload is null.
     */
    override suspend fun getTransactionDetails(
        sessionToken: String,
        transactionUuid: String
    ): AlResponse<TransactionDetailsModel>  = withContext(Dispatchers.IO) {
        TransactionDetailsRequest(this@PaymentsServiceImpl, sessionToken, transactionUuid).request()
    }

    /**
     * walletUuid, walletType and transactionType are all optional and may all be null at once;
     * only accountUuid is required.
     */
    override fun getTransactionLimits(
        sessionToken: String,
        accountUuid: String,
        walletUuid: String?,
        walletType: WalletTypeModel?,
        transactionType: TransactionTypeModel?,
        clientCallback: GetTransactionLimitsSdkCallback
    ) {
        ioScope.launch {
            TransactionLimitsFetch(this@PaymentsServiceImpl, sessionToken, accountUuid, walletUuid, walletType, transactionType, clientCallback).fetch()
        }
    }

    /**
     * Returns the limits response. No combination of the optional selectors is rejected here.
     */
    override suspend fun getTransactionLimits(
        sessionToken: String,
        accountUuid: String,
        walletUuid: String?,
        walletType: WalletTypeModel?,
        transactionType: TransactionTypeModel?
    ): AlResponse<List<TransactionLimitsModel>> = withContext(Dispatchers.IO) {
        TransactionLimitsQuery(this@PaymentsServiceImpl, sessionToken, accountUuid, walletUuid, walletType, transactionType).query()
    }

    /**
     * Fetches the receipt for one transaction, with the callback passed to the helper.
     */
    override fun getReceipt(
        sessionToken: String,
        transactionUuid: String,
        clientCallback: GetReceiptSdkCallback
    ) {
        ioScope.launch {
            GetReceiptCoroutine(this@PaymentsServiceImpl, sessionToken, transactionUuid, clientCallback)()
        }
    }

    /**
     * Returns the receipt response from the helper on the IO dispatcher.
     */
    override suspend fun getReceipt(
        sessionToken: String,
        transactionUuid: String
    ): AlResponse<ReceiptModel>  = withContext(Dispatchers.IO){
        GetReceiptSuspend(this@PaymentsServiceImpl, sessionToken, transactionUuid)()
    }

    /**
     * Cancellation is launched asynchronously. A second call for the same transaction launches a
     * second, separate coroutine, since nothing here tracks calls already in flight.
     */
    override fun cancelTransaction(
        sessionToken: String,
        transactionUuid: String,
        clientCallback: CancelTransactionSdkCallback
    ) {
        ioScope.launch {
            CancelTransactionCall(this@PaymentsServiceImpl, sessionToken, transactionUuid, clientCallback).execute()
        }
    }

    /**
     * Returns the cancellation response produced by the helper.
     */
    override suspend fun cancelTransaction(
        sessionToken: String,
        transactionUuid: String
    ): AlResponse<Any> = withContext(Dispatchers.IO){
        CancelTransactionRequestCall(this@PaymentsServiceImpl, sessionToken, transactionUuid)()
    }

    /**
     * A check deposit takes its fields one by one rather than as a request object. amount is a
     * Long and both images are Strings, and all are forwarded without checks.
     */
    override fun depositCheck(
        sessionToken: String,
        walletUuid: String,
        externalId: String,
        currency: CurrencyModel,
        amount: Long,
        serviceFees: List<CheckServiceFeeModel>?,
        frontImage: String,
        backImage: String,
        clientCallback: DepositCheckSdkCallback
    ) {
        ioScope.launch {
            // The ten arguments go in signature order. frontImage and backImage share a type, as
            // do externalId and the session token, so swapping either pair here would still
            // compile.
            DepositCheckAction(this@PaymentsServiceImpl, sessionToken, walletUuid, externalId, currency, amount, serviceFees, frontImage, backImage, clientCallback).execute()
        }
    }

    /**
     * Returns the deposited check. serviceFees may be null and are passed on as they are.
     */
    override suspend fun depositCheck(
        sessionToken: String,
        walletUuid: String,
        externalId: String,
        currency: CurrencyModel,
        amount: Long,
        serviceFees: List<CheckServiceFeeModel>?,
        frontImage: String,
        backImage: String
    ): AlResponse<CheckDetailsModel> = withContext(Dispatchers.IO){
        CheckRequestJob(this@PaymentsServiceImpl, sessionToken, walletUuid, externalId, currency, amount, serviceFees, frontImage, backImage)()
    }

    /**
     * Check lookup within a wallet, by walletUuid and checkUuid.
     */
    override fun getCheck(
        sessionToken: String,
        walletUuid: String,
        checkUuid: String,
        clientCallback: GetCheckSdkCallback
    ) {
        ioScope.launch(block =
            GetCheckLambda(this@PaymentsServiceImpl, sessionToken, walletUuid, checkUuid, clientCallback)
        )
    }

    /**
     * Returns the check response from the helper.
     */
    override suspend fun getCheck(
        sessionToken: String,
        walletUuid: String,
        checkUuid: String
    ): AlResponse<CheckDetailsModel> = withContext(Dispatchers.IO){
        getCheckCall(sessionToken, walletUuid, checkUuid)
    }

    /**
     * Check listing with paging and an optional date range. The start and end dates are Strings
     * and are not checked for order.
     */
    override fun listChecks(
        sessionToken: String,
        walletUuid: String,
        limit: Int?,
        offset: Int?,
        startDate: String?,
        endDate: String?,
        clientCallback: ListChecksSdkCallback
    ) {
        ioScope.launch {
            ListChecksFetchTask(this@PaymentsServiceImpl, sessionToken, walletUuid, limit, offset, startDate, endDate, clientCallback).run()
        }
    }

    /**
     * Suspend listing. Null startDate, endDate, limit and offset all reach the helper unchanged.
     */
    override suspend fun listChecks(
        sessionToken: String,
        walletUuid: String,
        limit: Int?,
        offset: Int?,
        startDate: String?,
        endDate: String?
    ): AlResponse<List<CheckDetailsModel>>  = withContext(Dispatchers.IO){
        ChecksRequestTask(this@PaymentsServiceImpl, sessionToken, walletUuid, limit, offset, startDate, endDate).run()
    }

    /**
     * postalCode, latitude, longitude, radius, address, limit and storeNetworkId are all nullable.
     * radius is a Double and limit an Int, and both are forwarded without range checks.
     */
    override fun listCashLoadingLocations(
        sessionToken: String,
        postalCode: String?,
        latitude: String?,
        longitude: String?,
        radius: Double?,
        address: String?,
        limit: Int?,
        storeNetworkId: String?,
        clientCallback: ListCashLoadingLocationsSdkCallback
    ) {
        ioScope.launch {
            ListCashLoadingLocationsJob(this@PaymentsServiceImpl, sessionToken, postalCode, latitude, longitude, radius, address, limit, storeNetworkId, clientCallback)()
        }
    }

    /**
     * Returns the locations list response once the helper completes.
     */
    override suspend fun listCashLoadingLocations(
        sessionToken: String,
        postalCode: String?,
        latitude: String?,
        longitude: String?,
        radius: Double?,
        address: String?,
        limit: Int?,
        storeNetworkId: String?
    ): AlResponse<List<CashLoadingLocationModel>> = withContext(Dispatchers.IO){
        FetchCashLoadingLocationsJob(this@PaymentsServiceImpl, sessionToken, postalCode, latitude, longitude, radius, address, limit, storeNetworkId)()
    }

    /**
     * Barcode generation takes no account or wallet identifier here. Everything comes from the
     * request and the session token.
     */
    override fun generateBarcode(
        sessionToken: String,
        data: BarcodeRequest,
        clientCallback: GenerateBarcodeSdkCallback
    ) {
        ioScope.launch {
            BarcodeGenerationJob(this@PaymentsServiceImpl, sessionToken, data, clientCallback)()
        }
    }

    /**
     * Returns the generated barcode response after the same dispatcher switch as every other
     * suspend method.
     */
    override suspend fun generateBarcode(
        sessionToken: String,
        data: BarcodeRequest
    ): AlResponse<BarcodeDetailsModel> = withContext(Dispatchers.IO){
        GenerateBarcodeJob(this@PaymentsServiceImpl, sessionToken, data).run()
    }
}
