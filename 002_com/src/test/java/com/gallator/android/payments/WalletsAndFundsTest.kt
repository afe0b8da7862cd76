/*
 * Drives the payments service's wallet, funds movement and statement calls against a local backend
 * server, in callback form through success { } or callback { } and in suspending form through
 * suspended { }. Balances are read back with getWallet, so each test's expected figure is the
 * starting balance plus or minus the amounts moved earlier in the same test: the prepaid wallet
 * starts at 50000 and the savings wallet at 10000. One test also writes a record straight into
 * server.store so that a later service call finds it.
 */
package com.gallator.android.payments

import com.gallator.android.alcore.model.bank.AchFullDetailsModel
import com.gallator.android.alcore.model.bank.BankAccountFullDetailsModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.payments.sdk.callback.*
import com.gallator.android.payments.sdk.model.client.request.*
import com.gallator.android.payments.sdk.model.client.response.*
import com.gallator.android.payments.sdk.model.common.WalletStatementScopeModel
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Wallets, statements and funds through PaymentsSdk.service. */
@RunWith(RobolectricTestRunner::class)
class WalletsAndFundsTest : StandInBase() {
    private val acc = "acc-consumer-1"
    private val wallet = "wal-prepaid-1"
    /**
     * Reads funds.available for a wallet of the fixed account; it defaults to the prepaid wallet.
     */
    private fun available(id: String = wallet) = suspended { service.getWallet("t", acc, id) }.funds.available
    /**
     * Creates a new ACH bank payment method for the account and returns its uuid for load and
     * withdraw requests.
     */
    private fun bank() = suspended {
        service.createBankAccount("t", acc, BankTokenRequest("ext-bank", CountryModel.US, CurrencyModel.USD, BankAccountFullDetailsModel(ach = AchFullDetailsModel("021000021", "123456789"))))
    }.paymentMethodUuid

    @Test
    fun listWallets() {
        // Limit 1 and offset 1 skip the first wallet, leaving only the savings wallet.
        val page = success<List<WalletDetailsModel>> { o -> service.listWallets("t", acc, 1, 1, object : Events(o), ListWalletsSdkCallback { override fun onSuccess(wallets: List<WalletDetailsModel>) = o.ok(wallets) }) }
        assertEquals(listOf("wal-savings-1"), page.map { it.walletUuid })
        // Without paging both wallets come back, the prepaid one first.
        assertEquals(listOf(wallet, "wal-savings-1"), suspended { service.listWallets("t", acc) }.map { it.walletUuid })
    }

    /** A host callback that throws once doesn't stop the service's later callback calls. */
    @Test
    fun aThrowingCallbackLeavesLaterCallsWorking() {
        // onSuccess passes the wallet on first and only then throws, so the failure happens inside
        // the host's callback after the result was delivered.
        callback { o -> service.getWallet("t", acc, wallet, object : Events(o), GetWalletSdkCallback { override fun onSuccess(wallet: WalletDetailsModel) { o.ok(wallet); throw IllegalStateException("host fault") } }) }
        // The same call must then still reach its callback and succeed.
        val got = success<WalletDetailsModel> { o -> service.getWallet("t", acc, wallet, object : Events(o), GetWalletSdkCallback { override fun onSuccess(wallet: WalletDetailsModel) = o.ok(wallet) }) }
        assertEquals(wallet, got.walletUuid)
    }

    @Test
    fun loadFundsThenGetWalletShowsTheNewBalance() {
        val method = bank()
        val loaded = success<TransactionModel> { o -> service.loadFunds("t", wallet, LoadFundsRequest(method, "load-1", 2500), object : Events(o), LoadFundsSdkCallback { override fun onSuccess(loadTransaction: TransactionModel) = o.ok(loadTransaction) }) }
        // The returned transaction carries the type string, the amount and the target wallet.
        assertEquals(listOf("LOAD_FUNDS", 2500L, wallet), loaded.transaction.let { listOf(it.transactionTypeString, it.amount, it.walletUuid) })
        suspended { service.loadFunds("t", wallet, LoadFundsRequest(method, "load-2", 500)) }
        val got = success<WalletDetailsModel> { o -> service.getWallet("t", acc, wallet, object : Events(o), GetWalletSdkCallback { override fun onSuccess(wallet: WalletDetailsModel) = o.ok(wallet) }) }
        // 50000 + 2500 + 500 = 53000, so both loads count in available funds at once.
        assertEquals(53000L, got.funds.available)
    }

    /** A withdrawal above the available funds is refused with an API error in both forms. */
    @Test
    fun withdrawFunds() {
        val method = bank()
        val done = success<TransactionModel> { o -> service.withdrawFunds("t", wallet, WithdrawFundsRequest(method, "wd-1", 1000), object : Events(o), WithdrawFundsSdkCallback { override fun onSuccess(withdrawTransaction: TransactionModel) = o.ok(withdrawTransaction) }) }
        assertEquals("WITHDRAW_FUNDS", done.transaction.transactionTypeString)
        suspended { service.withdrawFunds("t", wallet, WithdrawFundsRequest(method, "wd-2", 9000)) }
        // 50000 − 1000 − 9000 = 40000.
        assertEquals(40000L, available())
        // 40001 is one more than the 40000 available, so the callback form reports
        // insufficient_funds.
        assertApiError("insufficient_funds", callback { o -> service.withdrawFunds("t", wallet, WithdrawFundsRequest(method, "wd-3", 40001), object : Events(o), WithdrawFundsSdkCallback { override fun onSuccess(withdrawTransaction: TransactionModel) = o.ok(withdrawTransaction) }) })
        // The suspending form reports the same error code.
        assertApiError("insufficient_funds", suspendedError { service.withdrawFunds("t", wallet, WithdrawFundsRequest(method, "wd-4", 40001)) })
        // Neither refused withdrawal changed the balance.
        assertEquals(40000L, available())
    }

    @Test
    fun sendFunds() {
        val sent = success<TransactionModel> { o -> service.sendFunds("t", wallet, SendFundsRequest("wal-savings-1", "send-1", 700), object : Events(o), SendFundsSdkCallback { override fun onSuccess(sendTransaction: TransactionModel) = o.ok(sendTransaction) }) }
        assertEquals("INTERNAL_TRANSFER_DEBIT", sent.transaction.transactionTypeString)
        suspended { service.sendFunds("t", "wal-savings-1", SendFundsRequest(wallet, "send-2", 200)) }
        // Prepaid: 50000 − 700 + 200 = 49500; savings: 10000 + 700 − 200 = 10500.
        assertEquals(listOf(49500L, 10500L), listOf(available(), available("wal-savings-1")))
    }

    @Test
    fun transferFunds() {
        // Writes the beneficiary record straight into the server's store, linked to the account,
        // so transferFunds can find ben-1.
        server.store.put("beneficiaries", "ben-1", JsonObject(mapOf("beneficiary_uuid" to JsonPrimitive("ben-1"), "account_uuid" to JsonPrimitive(acc))))
        val moved = success<TransferFundModel> { o -> service.transferFunds("t", wallet, TransferFundsRequest("ben-1", amount = 1200, externalId = "tr-1"), object : Events(o), TransferFundsSdkCallback { override fun onSuccess(transferFund: TransferFundModel) = o.ok(transferFund) }) }
        // transaction is nullable on TransferFundModel, and !! throws if it is missing.
        assertEquals(listOf("TRANSFER", "ben-1"), moved.transaction!!.let { listOf(it.transactionTypeString, it.beneficiaryUuid) })
        suspended { service.transferFunds("t", wallet, TransferFundsRequest("ben-1", amount = 800, externalId = "tr-2")) }
        // 50000 − 1200 − 800 = 48000.
        assertEquals(48000L, available())
    }

    @Test
    fun walletStatement() {
        suspended { service.sendFunds("t", wallet, SendFundsRequest("wal-savings-1", "send-1", 700)) }
        suspended { service.sendFunds("t", "wal-savings-1", SendFundsRequest(wallet, "send-2", 200)) }
        // toString gives the full ISO date, not just a month, and that string is passed as the
        // statement period.
        val month = LocalDate.now().toString()
        val all = success<WalletStatementDetailsModel> { o -> service.getWalletStatement("t", wallet, month, null, object : Events(o), GetWalletStatementSdkCallback { override fun onSuccess(statement: WalletStatementDetailsModel) = o.ok(statement) }) }
        // With no scope the statement holds the 700 debit and the 200 credit as separate totals.
        assertEquals(listOf(700L, 200L), listOf(all.debits?.amount, all.credits?.amount))
        val credits = suspended { service.getWalletStatement("t", wallet, month, WalletStatementScopeModel.CREDITS) }
        // The CREDITS scope leaves debits null and lists just the one incoming transfer.
        assertEquals(listOf(null, "INTERNAL_TRANSFER_CREDIT"), listOf(credits.debits, credits.credits?.transactions?.single()?.transactionTypeString))
        // The previous month has no debit transactions, so the safe calls yield null.
        assertEquals(null, suspended { service.getWalletStatement("t", wallet, LocalDate.now().minusMonths(1).toString()) }.debits?.transactions?.firstOrNull())
    }
}
