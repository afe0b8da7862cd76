/*
 * Exercises the payments service's transaction, check, cash-location and barcode calls against a
 * local backend server, mostly in two forms: a callback object passed inside success { } and the
 * suspending form inside suspended { }. Each test first creates its own data through the load,
 * send and deposit helpers, then reads it back and compares ids, amounts and status strings.
 * Several tests also read server.calls.last() to check the query keys the call sent. The fixed
 * account and wallet ids must already exist on the server, and amounts chain across calls within a
 * test, so balance checks equal sums of earlier steps.
 */
package com.gallator.android.payments

import com.gallator.android.alcore.model.TransactionDetailsModel
import com.gallator.android.alcore.model.bank.AchFullDetailsModel
import com.gallator.android.alcore.model.bank.BankAccountFullDetailsModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.alcore.model.common.TransactionStatusModel.COMPLETED
import com.gallator.android.alcore.model.common.TransactionStatusModel.PENDING
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.model.common.TransactionTypeModel.INTERNAL_TRANSFER_CREDIT
import com.gallator.android.alcore.model.common.TransactionTypeModel.INTERNAL_TRANSFER_DEBIT
import com.gallator.android.alcore.model.common.TransactionTypeModel.LOAD_FUNDS
import com.gallator.android.payments.sdk.callback.*
import com.gallator.android.payments.sdk.model.client.request.*
import com.gallator.android.payments.sdk.model.client.response.*
import com.gallator.android.payments.sdk.model.common.OwnerModel
import com.gallator.android.payments.sdk.model.common.WalletTypeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Transactions, checks, cash loading locations and barcodes through PaymentsSdk.service. */
@RunWith(RobolectricTestRunner::class)
class TransactionsChecksCashTest : StandInBase() {
    /**
     * Account that owns both wal-prepaid-1 and wal-savings-1 in the server data these tests rely
     * on.
     */
    private val acc = "acc-consumer-1"
    private val wallet = "wal-prepaid-1"
    /**
     * Creates a new ACH bank payment method on every call, then loads amount from it into the
     * prepaid wallet and returns the load transaction, which listTransactions shows as PENDING.
     */
    private fun load(amount: Long): TransactionDetailsModel {
        val method = suspended {
            service.createBankAccount("t", acc, BankTokenRequest("ext-bank", CountryModel.US, CurrencyModel.USD, BankAccountFullDetailsModel(ach = AchFullDetailsModel("021000021", "123456789"))))
        }.paymentMethodUuid
        return suspended { service.loadFunds("t", wallet, LoadFundsRequest(method, "load", amount)) }.transaction
    }
    /**
     * Moves amount from the prepaid wallet to wal-savings-1; the tests read the resulting debit as
     * COMPLETED and find a child credit on the savings wallet.
     */
    private fun send(amount: Long) = suspended { service.sendFunds("t", wallet, SendFundsRequest("wal-savings-1", "send", amount)) }.transaction
    /**
     * The external id is built from the amount, so two deposits of the same amount in one test
     * would share an id; every test here uses distinct amounts.
     */
    private fun deposit(amount: Long) = suspended { service.depositCheck("t", wallet, "chk-$amount", CurrencyModel.USD, amount, null, "ZnJvbnQ=", "YmFjaw==") }

    /** Filters reach their query keys (type and status as comma lists) and the stand-in applies them. */
    @Test
    fun listTransactions() {
        val loaded = load(900)
        val sent = send(300)
        // Only the load matches: both types are allowed, but the 300 send is COMPLETED, not
        // PENDING, so the status filter drops it.
        val found = success<List<TransactionDetailsModel>> { o ->
            service.listTransactions("t", walletUuid = wallet, type = listOf(LOAD_FUNDS, INTERNAL_TRANSFER_DEBIT), status = listOf(PENDING), clientCallback = object : Events(o), ListTransactionsSdkCallback { override fun onSuccess(transactions: List<TransactionDetailsModel>) = o.ok(transactions) })
        }
        assertEquals(listOf(loaded.transactionUuid), found.map { it.transactionUuid })
        // last() is the request just made, so this read must come before any further service call.
        val query = server.calls.last().query
        // Each list parameter is joined with commas into a single query value, in the order given.
        assertEquals(listOf("LOAD_FUNDS,INTERNAL_TRANSFER_DEBIT", "PENDING", wallet), listOf(query["type"], query["status"], query["wallet_uuid"]))
        // With limit 1 and offset 1 the one result is the send, so the send is the second of the
        // account's transactions in the server's order.
        assertEquals(listOf(sent.transactionUuid), suspended { service.listTransactions("t", accountUuid = acc, limit = 1, offset = 1) }.map { it.transactionUuid })
        // Query values are strings, hence "1" and not the Int 1.
        assertEquals(listOf("1", "1", acc), server.calls.last().query.let { listOf(it["limit"], it["offset"], it["account_uuid"]) })
    }

    @Test
    fun listChildTransactions() {
        // The send creates a parent debit whose child is the matching credit on the savings
        // wallet.
        val parent = send(300).transactionUuid
        val children = success<List<TransactionDetailsModel>> { o -> service.listChildTransactions("t", parent, type = listOf(INTERNAL_TRANSFER_CREDIT), clientCallback = object : Events(o), ListChildTransactionsSdkCallback { override fun onSuccess(childTransactions: List<TransactionDetailsModel>) = o.ok(childTransactions) }) }
        assertEquals(listOf("wal-savings-1"), children.map { it.walletUuid })
        // Adding the COMPLETED status still leaves that one child, so the credit is already
        // settled.
        assertEquals(1, suspended { service.listChildTransactions("t", parent, type = listOf(INTERNAL_TRANSFER_CREDIT), status = listOf(COMPLETED)) }.size)
        assertEquals(listOf("INTERNAL_TRANSFER_CREDIT", "COMPLETED"), server.calls.last().query.let { listOf(it["type"], it["status"]) })
    }

    @Test
    fun getTransactionDetails() {
        val id = send(300).transactionUuid
        val got = success<TransactionDetailsModel> { o -> service.getTransactionDetails("t", id, object : Events(o), GetTransactionDetailsSdkCallback { override fun onSuccess(walletTransaction: TransactionDetailsModel) = o.ok(walletTransaction) }) }
        // 300L and not 300: the list holds boxed values, and a boxed Int never equals a Long.
        assertEquals(listOf(300L, "COMPLETED"), listOf(got.amount, got.statusString))
        assertEquals(id, suspended { service.getTransactionDetails("t", id) }.transactionUuid)
    }

    /** The list is keyed by transaction type, so limits(type) finds its entry. */
    @Test
    fun getTransactionLimits() {
        val limits = success<List<TransactionLimitsModel>> { o -> service.getTransactionLimits("t", acc, wallet, clientCallback = object : Events(o), GetTransactionLimitsSdkCallback { override fun onSuccess(transactionLimits: List<TransactionLimitsModel>) = o.ok(transactionLimits) }) }
        // limits returns null when no entry exists for the type, and the assertion then fails
        // against 250000.
        assertEquals(250000L, limits.limits(LOAD_FUNDS)?.maxPerTransaction)
        // No wallet id here; the filter uses wallet type and transaction type instead, and the
        // list equality requires exactly one entry.
        val savings = suspended { service.getTransactionLimits("t", acc, walletType = WalletTypeModel.SAVINGS, transactionType = TransactionTypeModel.WITHDRAW_FUNDS) }
        assertEquals(listOf(TransactionTypeModel.WITHDRAW_FUNDS to 50000L), savings.map { it.transactionType to it.maxPerTransaction })
    }

    @Test
    fun getReceipt() {
        val tx = send(300)
        val receipt = success<ReceiptModel> { o -> service.getReceipt("t", tx.transactionUuid, object : Events(o), GetReceiptSdkCallback { override fun onSuccess(receipt: ReceiptModel) = o.ok(receipt) }) }
        assertEquals(listOf(tx.transactionUuid, 300L), listOf(receipt.transaction.transactionUuid, receipt.transaction.amount))
        // Fetching the receipt twice must give the same receipt number.
        assertEquals(receipt.receiptNumber, suspended { service.getReceipt("t", tx.transactionUuid) }.receiptNumber)
    }

    /** A pending load is canceled (funds taken back); a settled send is refused. */
    @Test
    fun cancelTransaction() {
        // A load is PENDING, the one state this test finds cancelable.
        val pending = load(900).transactionUuid
        success<Unit> { o -> service.cancelTransaction("t", pending, object : Events(o), CancelTransactionSdkCallback { override fun onSuccess() = o.ok() }) }
        assertEquals("CANCELED_USER", suspended { service.getTransactionDetails("t", pending) }.statusString)
        // 50000 is the balance before the 900 load, so the cancel removed the loaded funds again.
        assertEquals(50000L, suspended { service.getWallet("t", acc, wallet) }.funds.available)
        val settled = send(300).transactionUuid
        // A send is already COMPLETED, so the server refuses with the error code
        // transaction_not_cancelable.
        assertApiError("transaction_not_cancelable", suspendedError { service.cancelTransaction("t", settled) })
        val check = deposit(1500).transactionUuid
        // Canceling a check deposit succeeds; a failure here would throw out of suspended.
        suspended { service.cancelTransaction("t", check) }
        // The 1500 check sat in pending funds, and after the cancel nothing is pending.
        assertEquals(0L, suspended { service.getWallet("t", acc, wallet) }.funds.pending)
    }

    @Test
    fun depositCheck() {
        val check = success<CheckDetailsModel> { o -> service.depositCheck("t", wallet, "chk-1", CurrencyModel.USD, 1500, null, "ZnJvbnQ=", "YmFjaw==", object : Events(o), DepositCheckSdkCallback { override fun onSuccess(check: CheckDetailsModel) = o.ok(check) }) }
        // Amount and the front image come back exactly as sent, and a new check starts as
        // PROCESSING.
        assertEquals(listOf(1500L, "PROCESSING", "ZnJvbnQ="), listOf(check.amount, check.statusString, check.frontImage))
        val second = deposit(2500)
        // Both deposits add to pending funds: 1500 + 2500 = 4000.
        assertEquals(4000L, suspended { service.getWallet("t", acc, wallet) }.funds.pending)
        // Each check deposit also creates a wallet transaction of type CHECK_DEPOSIT.
        assertEquals("CHECK_DEPOSIT", suspended { service.getTransactionDetails("t", second.transactionUuid) }.transactionTypeString)
    }

    @Test
    fun getCheck() {
        val id = deposit(1500).checkUuid
        val check = success<CheckDetailsModel> { o -> service.getCheck("t", wallet, id, object : Events(o), GetCheckSdkCallback { override fun onSuccess(check: CheckDetailsModel) = o.ok(check) }) }
        assertEquals(listOf(id, "YmFjaw=="), listOf(check.checkUuid, check.backImage))
        assertEquals(1500L, suspended { service.getCheck("t", wallet, id) }.amount)
    }

    @Test
    fun listChecks() {
        val ids = listOf(deposit(1500).checkUuid, deposit(2500).checkUuid)
        val page = success<List<CheckDetailsModel>> { o -> service.listChecks("t", wallet, 1, 1, null, null, object : Events(o), ListChecksSdkCallback { override fun onSuccess(checks: List<CheckDetailsModel>) = o.ok(checks) }) }
        // Limit 1 with offset 1 yields the second deposit, so checks are listed in deposit order.
        assertEquals(ids.drop(1), page.map { it.checkUuid })
        // A date range in the year 2000 matches neither check made during the test, giving an
        // empty list rather than an error.
        assertEquals(emptyList<String>(), suspended { service.listChecks("t", wallet, null, null, "2000-01-01", "2000-12-31") }.map { it.checkUuid })
    }

    @Test
    fun listCashLoadingLocations() {
        val byPostal = success<List<CashLoadingLocationModel>> { o -> service.listCashLoadingLocations("t", postalCode = "78702", clientCallback = object : Events(o), ListCashLoadingLocationsSdkCallback { override fun onSuccess(locations: List<CashLoadingLocationModel>) = o.ok(locations) }) }
        // Filtering by postal code returns a single store.
        assertEquals(listOf("store-1002"), byPostal.map { it.storeNetworkId })
        val near = suspended { service.listCashLoadingLocations("t", latitude = "30.2650", longitude = "-97.7440", radius = 5.0) }
        // Searching by coordinates with radius 5.0 returns both stores, nearer first.
        assertEquals(listOf("store-1001", "store-1002"), near.map { it.storeNetworkId })
        // distance is nullable; !! throws if the server left it out of either result.
        assertTrue(near[0].distance!! < near[1].distance!!)
    }

    @Test
    fun generateBarcode() {
        val barcode = success<BarcodeDetailsModel> { o -> service.generateBarcode("t", BarcodeRequest(OwnerModel(walletUuid = wallet)), object : Events(o), GenerateBarcodeSdkCallback { override fun onSuccess(barcode: BarcodeDetailsModel) = o.ok(barcode) }) }
        // A barcode owned by a wallet also reports the wallet's account and the CODE-128 format.
        assertEquals(listOf(acc, wallet, "CODE-128"), listOf(barcode.accountUuid, barcode.walletUuid, barcode.barcodeFormatString))
        // With only the account given, the barcode is resolved to the account's prepaid wallet.
        assertEquals(wallet, suspended { service.generateBarcode("t", BarcodeRequest(OwnerModel(accountUuid = acc))) }.walletUuid)
    }
}
