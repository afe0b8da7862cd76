/*
 * An app's part of calling the SDK: it points the SDK at the backend given in its intent (the
 * stand-in's loopback address and certificate), runs Gallator.init, lists the wallets of an
 * account through PaymentsSdk.service and shows them, and offers DepositCheckScreen for the first.
 */
package com.gallator.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.secrets.SecretStore
import com.gallator.android.alcore.env.EnvironmentOption
import com.gallator.android.alcore.init.Gallator
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.alcore.security.secret.model.Certificate
import com.gallator.android.alcore.security.secret.model.NetworkSecret
import com.gallator.android.alcore.security.secret.model.Secret
import com.gallator.android.payments.PaymentsSdk
import com.gallator.android.payments.sdk.callback.ListWalletsSdkCallback
import com.gallator.android.payments.sdk.model.client.response.WalletDetailsModel
import com.gallator.android.payments.ui.client.DepositCheckScreen

class ExampleActivity : ComponentActivity() {
    /**
     * These are Compose state, so writing wallets or message from the callback redraws the content
     * set below. wallets stays null until the list arrives.
     */
    val wallets = mutableStateOf<List<WalletDetailsModel>?>(null)
    val message = mutableStateOf("Loading wallets…")
    /**
     * When true and a wallet is loaded, the check deposit screen replaces the wallet list.
     */
    private val depositing = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every extra is read with !!, so the activity throws at start if any of them is missing
        // from its intent.
        val backend = intent.getStringExtra(EXTRA_BACKEND_URL)!!
        // Both secrets point at the backend address from the intent, and both are stored before
        // init runs.
        SecretStore.secret = Secret("example-account", "example-beacon", "example-customer", backend)
        SecretStore.networkSecret = NetworkSecret(
            Certificate(intent.getStringExtra(EXTRA_CERTIFICATE)!!, intent.getStringExtra(EXTRA_IDENTITY)!!),
            backend,
        )
        // The SDK is initialized before its service is used in the call that follows.
        Gallator.init(this, EnvironmentOption.SND)
        val session = intent.getStringExtra(EXTRA_SESSION_TOKEN)!!
        // The wallets are requested once per onCreate. The result only updates state, so the UI
        // shows it whenever it arrives.
        PaymentsSdk.service.listWallets(session, intent.getStringExtra(EXTRA_ACCOUNT)!!, clientCallback = object : ListWalletsSdkCallback {
            override fun onSuccess(wallets: List<WalletDetailsModel>) {
                this@ExampleActivity.wallets.value = wallets
                message.value = "${wallets.size} wallets"
            }

            // Any event, an error included, shows its name and metadata in place of the wallet
            // count.
            override fun onEvent(event: String, metadata: Map<String, String>?) {
                message.value = "$event: $metadata"
            }
        })
        setContent {
            MaterialTheme {
                Surface {
                    // Only the first wallet is offered for deposits. With no wallets the button is
                    // not shown, so the deposit screen cannot open.
                    val wallet = wallets.value?.firstOrNull()
                    if (depositing.value && wallet != null) {
                        // onCloseAction sets depositing back to false, which brings back the
                        // wallet list on the next recomposition. The deposit itself is fixed at
                        // amount 1000 in USD with no fees.
                        DepositCheckScreen(
                            onCloseAction = { depositing.value = false },
                            cameraToken = "example-camera-licence",
                            sessionToken = session,
                            externalId = "example-deposit",
                            walletUuid = wallet.walletUuid,
                            currency = CurrencyModel.USD,
                            amount = 1000,
                            fees = null,
                        )
                    } else {
                        Column(Modifier.padding(16.dp)) {
                            Text(message.value, style = MaterialTheme.typography.titleMedium)
                            wallets.value?.forEach {
                                // Each wallet line shows its label, available funds, currency and
                                // type.
                                Text("${it.label}: ${it.funds.available} ${it.currencyString} (${it.typeString})")
                            }
                            if (wallet != null) Button(onClick = { depositing.value = true }) { Text("Deposit a check") }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_BACKEND_URL = "backend_url"
        const val EXTRA_CERTIFICATE = "backend_certificate"
        const val EXTRA_IDENTITY = "backend_identity"
        const val EXTRA_SESSION_TOKEN = "session_token"
        const val EXTRA_ACCOUNT = "account_uuid"
    }
}
