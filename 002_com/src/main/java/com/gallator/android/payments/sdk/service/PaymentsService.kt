package com.gallator.android.payments.sdk.service

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.TransactionDetailsModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.alcore.model.common.TransactionStatusModel
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.response.AlResponse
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

/**
 * A service that provides support for interaction with Payments SDK.
 */
@IncludeSource
interface PaymentsService {

    //region Card

    /**
     * Creates a card.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param data a [CardRequest]
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun createCard(
        sessionToken: String,
        accountUuid: String,
        data: CardRequest,
        clientCallback: CreateCardSdkCallback
    )

    /**
     * Creates a card suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param data a [CardRequest]
     */
    suspend fun createCard(
        sessionToken: String,
        accountUuid: String,
        data: CardRequest
    ): AlResponse<CardModel>

    /**
     * Returns a list of cards.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param limit the maximum number of payment methods to return.
     * @param offset the number of records to skip before starting to retrieve.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun listCards(
        sessionToken: String,
        accountUuid: String,
        limit: Int? = null,
        offset: Int? = null,
        clientCallback: ListCardsSdkCallback
    )


    /**
     * Returns a list of cards suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param limit the maximum number of payment methods to return.
     * @param offset the number of records to skip before starting to retrieve.
     */
    suspend fun listCards(
        sessionToken: String,
        accountUuid: String,
        limit: Int? = null,
        offset: Int? = null
    ): AlResponse<List<CardDetailsModel>>

    /**
     * Returns a card.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param paymentMethodUuid payment method UUID.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun getCard(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String,
        clientCallback: GetCardSdkCallback
    )


    /**
     * Returns a card suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param paymentMethodUuid payment method UUID.
     */
    suspend fun getCard(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String
    ): AlResponse<CardDetailsModel>

    /**
     * Update card. Allows to set card as primary payment method.
     *
     * @param sessionToken a session token.
     * @param paymentMethodUuid payment method UUID.
     * @param data a [UpdateCardRequest]
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun updateCard(
        sessionToken: String,
        paymentMethodUuid: String,
        data: UpdateCardRequest,
        clientCallback: UpdateCardSdkCallback
    )

    /**
     * Update card. Allows to set card as primary payment method suspending the operation.
     *
     * @param sessionToken a session token.
     * @param paymentMethodUuid payment method UUID.
     * @param data a [UpdateCardRequest]
     */
    suspend fun updateCard(
        sessionToken: String,
        paymentMethodUuid: String,
        data: UpdateCardRequest
    ): AlResponse<CardDetailsModel>

    /**
     * Deletes a card.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param paymentMethodUuid payment method UUID.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun deleteCard(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String,
        clientCallback: DeleteCardSdkCallback
    )

    /**
     * Deletes a card suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param paymentMethodUuid payment method UUID.
     */
    suspend fun deleteCard(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String
    ): AlResponse<Any>

    //endregion

    //region BankAccount

    /**
     * Creates a bank account.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param data a [BankTokenRequest]
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun createBankAccount(
        sessionToken: String,
        accountUuid: String,
        data: BankTokenRequest,
        clientCallback: CreateBankAccountSdkCallback
    )

    /**
     * Creates a bank account suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param data a [BankTokenRequest]
     */
    suspend fun createBankAccount(
        sessionToken: String,
        accountUuid: String,
        data: BankTokenRequest
    ): AlResponse<BankAccountModel>

    /**
     * Returns a list of bank accounts.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param limit the maximum number of payment methods to return.
     * @param offset the number of records to skip before starting to retrieve.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun listBankAccounts(
        sessionToken: String,
        accountUuid: String,
        limit: Int? = null,
        offset: Int? = null,
        clientCallback: ListBankAccountsSdkCallback
    )


    /**
     * Returns a list of bank accounts suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param limit the maximum number of payment methods to return.
     * @param offset the number of records to skip before starting to retrieve.
     */
    suspend fun listBankAccounts(
        sessionToken: String,
        accountUuid: String,
        limit: Int? = null,
        offset: Int? = null
    ): AlResponse<List<BankAccountModel>>

    /**
     * Returns a bank account.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param paymentMethodUuid payment method UUID.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun getBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String,
        clientCallback: GetBankAccountSdkCallback
    )


    /**
     * Returns a bank account suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param paymentMethodUuid payment method UUID.
     */
    suspend fun getBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String
    ): AlResponse<BankAccountModel>

    /**
     * Updates a bank account.
     *
     * @param sessionToken a session token.
     * @param paymentMethodUuid payment method UUID.
     * @param data a [UpdateBankAccountRequest]
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun updateBankAccount(
        sessionToken: String,
        paymentMethodUuid: String,
        data: UpdateBankAccountRequest,
        clientCallback: UpdateBankAccountSdkCallback
    )

    /**
     * Updates a bank account suspending the operation.
     *
     * @param sessionToken a session token.
     * @param paymentMethodUuid payment method UUID.
     * @param data a [UpdateBankAccountRequest]
     */
    suspend fun updateBankAccount(
        sessionToken: String,
        paymentMethodUuid: String,
        data: UpdateBankAccountRequest
    ): AlResponse<BankAccountModel>

    /**
     * Deletes a bank account.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param paymentMethodUuid payment method UUID.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun deleteBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String,
        clientCallback: DeleteBankAccountSdkCallback
    )

    /**
     * Deletes a bank account suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param paymentMethodUuid payment method UUID.
     */
    suspend fun deleteBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String
    ): AlResponse<Any>


    /**
     * Create a Plaid bank account.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param data a [PlaidBankAccountRequest]
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun createPlaidBankAccount(
        sessionToken: String,
        accountUuid: String,
        data: PlaidBankAccountRequest,
        clientCallback: CreatePlaidBankAccountSdkCallback
    )

    /**
     * Create a Plaid bank account suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param data a [PlaidBankAccountRequest]
     */
    suspend fun createPlaidBankAccount(
        sessionToken: String,
        accountUuid: String,
        data: PlaidBankAccountRequest
    ): AlResponse<BankAccountModel>

    /**
     * Activate a Plaid bank account.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param paymentMethodUuid a payment method UUID.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun activatePlaidBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String,
        clientCallback: ActivatePlaidBankAccountSdkCallback
    )

    /**
     * Activate a Plaid bank account suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param paymentMethodUuid a payment method UUID.
     */
    suspend fun activatePlaidBankAccount(
        sessionToken: String,
        accountUuid: String,
        paymentMethodUuid: String
    ): AlResponse<Any>

    //endregion

    //region Wallet

    /**
     * Lists wallets.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param limit return up to this many results.
     * @param offset return data starting this results from the start. (page number - 1) * limit.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun listWallets(
        sessionToken: String,
        accountUuid: String,
        limit: Int? = null,
        offset: Int? = null,
        clientCallback: ListWalletsSdkCallback
    )

    /**
     * Lists wallets suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param limit return up to this many results.
     * @param offset return data starting this results from the start. (page number - 1) * limit.
     */
    suspend fun listWallets(
        sessionToken: String,
        accountUuid: String,
        limit: Int? = null,
        offset: Int? = null
    ): AlResponse<List<WalletDetailsModel>>

    /**
     * Returns a wallet with the specified ID.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param walletUuid wallet UUID.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun getWallet(
        sessionToken: String,
        accountUuid: String,
        walletUuid: String,
        clientCallback: GetWalletSdkCallback
    )

    /**
     * Returns a wallet with the specified ID suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid account UUID.
     * @param walletUuid wallet UUID.
     */
    suspend fun getWallet(
        sessionToken: String,
        accountUuid: String,
        walletUuid: String
    ): AlResponse<WalletDetailsModel>

    /**
     * Returns wallet statement.
     *
     * @param sessionToken a session token.
     * @param walletUuid wallet UUID.
     * @param date date in format YYYY-MM-DD.
     * @param scope scope.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun getWalletStatement(
        sessionToken: String,
        walletUuid: String,
        date: String,
        scope: WalletStatementScopeModel? = null,
        clientCallback: GetWalletStatementSdkCallback
    )

    /**
     * Returns wallet statement suspending the operation.
     *
     * @param sessionToken a session token.
     * @param walletUuid wallet UUID.
     * @param date date in format YYYY-MM-DD.
     * @param scope scope.
     */
    suspend fun getWalletStatement(
        sessionToken: String,
        walletUuid: String,
        date: String,
        scope: WalletStatementScopeModel? = null
    ): AlResponse<WalletStatementDetailsModel>

    /**
     * Loads funds to Client's wallet or Client's Issued Card using a Bank Account.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param data a [LoadFundsRequest]
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun loadFunds(
        sessionToken: String,
        walletUuid: String,
        data: LoadFundsRequest,
        clientCallback: LoadFundsSdkCallback
    )


    /**
     * Loads funds to Client's wallet or Client's Issued Card using a Bank Account suspending the operation.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param data a [LoadFundsRequest]
     */
    suspend fun loadFunds(
        sessionToken: String,
        walletUuid: String,
        data: LoadFundsRequest
    ): AlResponse<TransactionModel>

    /**
     * Withdraw Funds From a Wallet to a Bank Account.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param data a [WithdrawFundsRequest]
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun withdrawFunds(
        sessionToken: String,
        walletUuid: String,
        data: WithdrawFundsRequest,
        clientCallback: WithdrawFundsSdkCallback
    )


    /**
     * Withdraw Funds From a Wallet to a Bank Account suspending the operation.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param data a [WithdrawFundsRequest]
     */
    suspend fun withdrawFunds(
        sessionToken: String,
        walletUuid: String,
        data: WithdrawFundsRequest
    ): AlResponse<TransactionModel>

    /**
     * Send funds from a wallet.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param data a [SendFundsRequest].
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun sendFunds(
        sessionToken: String,
        walletUuid: String,
        data: SendFundsRequest,
        clientCallback: SendFundsSdkCallback
    )

    /**
     * Send funds from a wallet suspending the operation.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param data a [SendFundsRequest].
     */
    suspend fun sendFunds(
        sessionToken: String,
        walletUuid: String,
        data: SendFundsRequest
    ): AlResponse<TransactionModel>

    /**
     * Transfer funds from a wallet.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param data a [TransferFundsRequest]
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun transferFunds(
        sessionToken: String,
        walletUuid: String,
        data: TransferFundsRequest,
        clientCallback: TransferFundsSdkCallback
    )

    /**
     * Transfer funds from a wallet suspending the operation.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param data a [TransferFundsRequest]
     */
    suspend fun transferFunds(
        sessionToken: String,
        walletUuid: String,
        data: TransferFundsRequest
    ): AlResponse<TransferFundModel>

    /**
     * Lists transactions.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param accountUuid a unique identifier of the account.
     * @param beneficiaryUuid a unique identifier of the beneficiary.
     * @param issuedCardUuid a unique identifier of the issued card.
     * @param paymentMethodUuid a unique identifier of the payment method.
     * @param limit return up to this many results.
     * @param offset return data starting this results from the start. (page number - 1) * limit.
     * @param startDate the beginning of the time range. Inclusive. Time is in UTC. Timestamp formatted using yyyy-MM-dd.
     * @param endDate the end of the time range. Inclusive. Time is in UTC. Timestamp formatted using yyyy-MM-dd.
     * @param type the list of the type.
     * @param status the list of the status.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun listTransactions(
        sessionToken: String,
        walletUuid: String? = null,
        accountUuid: String? = null,
        beneficiaryUuid: String? = null,
        issuedCardUuid: String? = null,
        paymentMethodUuid: String? = null,
        limit: Int? = null,
        offset: Int? = null,
        startDate: String? = null,
        endDate: String? = null,
        type: List<TransactionTypeModel>? = null,
        status: List<TransactionStatusModel>? = null,
        clientCallback: ListTransactionsSdkCallback
    )

    /**
     * Lists transactions suspending the operation.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param accountUuid a unique identifier of the account.
     * @param beneficiaryUuid a unique identifier of the beneficiary.
     * @param issuedCardUuid a unique identifier of the issued card.
     * @param paymentMethodUuid a unique identifier of the payment method.
     * @param limit return up to this many results.
     * @param offset return data starting this results from the start. (page number - 1) * limit.
     * @param startDate the beginning of the time range. Inclusive. Time is in UTC. Timestamp formatted using yyyy-MM-dd.
     * @param endDate the end of the time range. Inclusive. Time is in UTC. Timestamp formatted using yyyy-MM-dd.
     * @param type the list of the type.
     * @param status the list of the status.
     */
    suspend fun listTransactions(
        sessionToken: String,
        walletUuid: String? = null,
        accountUuid: String? = null,
        beneficiaryUuid: String? = null,
        issuedCardUuid: String? = null,
        paymentMethodUuid: String? = null,
        limit: Int? = null,
        offset: Int? = null,
        startDate: String? = null,
        endDate: String? = null,
        type: List<TransactionTypeModel>? = null,
        status: List<TransactionStatusModel>? = null
    ): AlResponse<List<TransactionDetailsModel>>

    /**
     * Lists child transactions of a transaction.
     *
     * @param sessionToken a session token.
     * @param transactionUuid a unique identifier of the transaction.
     * @param limit return up to this many results.
     * @param offset return data starting this results from the start. (page number - 1) * limit.
     * @param type the list of the type.
     * @param status the list of the status.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun listChildTransactions(
        sessionToken: String,
        transactionUuid: String,
        limit: Int? = null,
        offset: Int? = null,
        type: List<TransactionTypeModel>? = null,
        status: List<TransactionStatusModel>? = null,
        clientCallback: ListChildTransactionsSdkCallback
    )

    /**
     * Lists child transactions of a transaction suspending the operation.
     *
     * @param sessionToken a session token.
     * @param transactionUuid a unique identifier of the transaction.
     * @param limit return up to this many results.
     * @param offset return data starting this results from the start. (page number - 1) * limit.
     * @param type the list of the type.
     * @param status the list of the status.
     */
    suspend fun listChildTransactions(
        sessionToken: String,
        transactionUuid: String,
        limit: Int? = null,
        offset: Int? = null,
        type: List<TransactionTypeModel>? = null,
        status: List<TransactionStatusModel>? = null
    ): AlResponse<List<TransactionDetailsModel>>

    /**
     * Returns details of the transaction with the specified ID.
     *
     * @param sessionToken a session token.
     * @param transactionUuid a unique identifier of the transaction.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun getTransactionDetails(
        sessionToken: String,
        transactionUuid: String,
        clientCallback: GetTransactionDetailsSdkCallback
    )

    /**
     * Returns details of the transaction with the specified ID suspending the operation.
     *
     * @param sessionToken a session token.
     * @param transactionUuid a unique identifier of the transaction.
     */
    suspend fun getTransactionDetails(
        sessionToken: String,
        transactionUuid: String
    ): AlResponse<TransactionDetailsModel>

    /**
     * Returns a list of transaction limits.
     *
     * @param sessionToken a session token.
     * @param accountUuid a unique identifier of the account.
     * @param walletUuid a unique identifier of the wallet.
     * @param walletType a type of the wallet.
     * @param transactionType a type of the transaction.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun getTransactionLimits(
        sessionToken: String,
        accountUuid: String,
        walletUuid: String? = null,
        walletType: WalletTypeModel? = null,
        transactionType: TransactionTypeModel? = null,
        clientCallback: GetTransactionLimitsSdkCallback
    )

    /**
     * Returns a list of transaction limits suspending the operation.
     *
     * @param sessionToken a session token.
     * @param accountUuid a unique identifier of the account.
     * @param walletUuid a unique identifier of the wallet.
     * @param walletType a type of the wallet.
     * @param transactionType a type of the transaction.
     */
    suspend fun getTransactionLimits(
        sessionToken: String,
        accountUuid: String,
        walletUuid: String? = null,
        walletType: WalletTypeModel? = null,
        transactionType: TransactionTypeModel? = null
    ): AlResponse<List<TransactionLimitsModel>>

    /**
     * Retrieves receipt for a transaction.
     *
     * @param sessionToken a session token.
     * @param transactionUuid a unique identifier of the transaction.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun getReceipt(
        sessionToken: String,
        transactionUuid: String,
        clientCallback: GetReceiptSdkCallback
    )

    /**
     * Retrieves receipt for a transaction suspending the operation.
     *
     * @param sessionToken a session token.
     * @param transactionUuid a unique identifier of the transaction.
     */
    suspend fun getReceipt(
        sessionToken: String,
        transactionUuid: String
    ): AlResponse<ReceiptModel>

    /**
     * Cancel the transaction in processing status.
     *
     * @param sessionToken a session token.
     * @param transactionUuid a unique identifier of the transaction.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun cancelTransaction(
        sessionToken: String,
        transactionUuid: String,
        clientCallback: CancelTransactionSdkCallback
    )

    /**
     * Cancel the transaction in processing status suspending the operation.
     *
     * @param sessionToken a session token.
     * @param transactionUuid a unique identifier of the transaction.
     */
    suspend fun cancelTransaction(
        sessionToken: String,
        transactionUuid: String
    ): AlResponse<Any>

    //endregion

    //region Check

    /**
     * Deposits a check into a wallet.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param externalId user defined field.
     * @param currency a currency.
     * @param amount the amount of the transaction, expressed in the currency cents.
     * @param serviceFees list of the service fees expressed in cents associated with the check.
     * @param frontImage base 64 encoded image file.
     * @param backImage base 64 encoded image file.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun depositCheck(
        sessionToken: String,
        walletUuid: String,
        externalId: String,
        currency: CurrencyModel,
        amount: Long,
        serviceFees: List<CheckServiceFeeModel>?,
        frontImage: String,
        backImage: String,
        clientCallback: DepositCheckSdkCallback
    )

    /**
     * Deposits a check into a wallet suspending the operation.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param externalId user defined field.
     * @param currency a currency.
     * @param amount the amount of the transaction, expressed in the currency cents.
     * @param serviceFees list of the service fees expressed in cents associated with the check.
     * @param frontImage base 64 encoded image file.
     * @param backImage base 64 encoded image file.
     */
    suspend fun depositCheck(
        sessionToken: String,
        walletUuid: String,
        externalId: String,
        currency: CurrencyModel,
        amount: Long,
        serviceFees: List<CheckServiceFeeModel>?,
        frontImage: String,
        backImage: String
    ): AlResponse<CheckDetailsModel>

    /**
     * Returns a check.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param checkUuid a unique identifier of the check.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun getCheck(
        sessionToken: String,
        walletUuid: String,
        checkUuid: String,
        clientCallback: GetCheckSdkCallback
    )

    /**
     * Returns a check suspending the operation.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param checkUuid a unique identifier of the check.
     */
    suspend fun getCheck(
        sessionToken: String,
        walletUuid: String,
        checkUuid: String
    ): AlResponse<CheckDetailsModel>

    /**
     * Lists checks for a given user and wallet.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param limit return up to this many results.
     * @param offset return data starting this results from the start. (page number - 1) * limit.
     * @param startDate the beginning of the time range. Inclusive. Time is in UTC. Timestamp formatted using yyyy-MM-dd.
     * @param endDate the end of the time range. Inclusive. Time is in UTC. Timestamp formatted using yyyy-MM-dd.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun listChecks(
        sessionToken: String,
        walletUuid: String,
        limit: Int? = null,
        offset: Int? = null,
        startDate: String? = null,
        endDate: String? = null,
        clientCallback: ListChecksSdkCallback
    )

    /**
     * Lists checks for a given user and wallet suspending the operation.
     *
     * @param sessionToken a session token.
     * @param walletUuid a unique identifier of the wallet.
     * @param limit return up to this many results.
     * @param offset return data starting this results from the start. (page number - 1) * limit.
     * @param startDate the beginning of the time range. Inclusive. Time is in UTC. Timestamp formatted using yyyy-MM-dd.
     * @param endDate the end of the time range. Inclusive. Time is in UTC. Timestamp formatted using yyyy-MM-dd.
     */
    suspend fun listChecks(
        sessionToken: String,
        walletUuid: String,
        limit: Int? = null,
        offset: Int? = null,
        startDate: String? = null,
        endDate: String? = null
    ): AlResponse<List<CheckDetailsModel>>

    //endregion

    //region CashLoadingLocation

    /**
     * Provides callback to retrieve a set of physical locations that allow deposit of funds into a wallet.
     *
     * @param sessionToken a session token.
     * @param postalCode The postal code for which to search.
     * @param latitude Search for locations near this latitude.
     * @param longitude Search for locations near this longitude.
     * @param radius Search for locations within this radius of the lat/long
     * @param address Search for locations near this address.
     * @param limit Limit the number of results.
     * @param storeNetworkId The store network to search.
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun listCashLoadingLocations(
        sessionToken: String,
        postalCode: String? = null,
        latitude: String? = null,
        longitude: String? = null,
        radius: Double? = null,
        address: String? = null,
        limit: Int? = null,
        storeNetworkId: String? = null,
        clientCallback: ListCashLoadingLocationsSdkCallback
    )

    /**
     * Returns a set of physical locations that allow deposit of funds into a wallet suspending the operation.
     *
     * @param sessionToken a session token.
     * @param postalCode The postal code for which to search.
     * @param latitude Search for locations near this latitude.
     * @param longitude Search for locations near this longitude.
     * @param radius Search for locations within this radius of the lat/long
     * @param address Search for locations near this address.
     * @param limit Limit the number of results.
     * @param storeNetworkId The store network to search.
     */
    suspend fun listCashLoadingLocations(
        sessionToken: String,
        postalCode: String? = null,
        latitude: String? = null,
        longitude: String? = null,
        radius: Double? = null,
        address: String? = null,
        limit: Int? = null,
        storeNetworkId: String? = null
    ): AlResponse<List<CashLoadingLocationModel>>

    //endregion

    //region Bar Code

    /**
     * Fetches barcode.
     *
     * @param sessionToken a session token.
     * @param data a [BarcodeRequest]
     * @param clientCallback a callback invoked when result of the operation will be retrieved.
     */
    fun generateBarcode(
        sessionToken: String,
        data: BarcodeRequest,
        clientCallback: GenerateBarcodeSdkCallback
    )

    /**
     * Fetches barcode suspending the operation.
     *
     * @param sessionToken a session token.
     * @param data a [BarcodeRequest]
     */
    suspend fun generateBarcode(
        sessionToken: String,
        data: BarcodeRequest
    ): AlResponse<BarcodeDetailsModel>

    //endregion
}
