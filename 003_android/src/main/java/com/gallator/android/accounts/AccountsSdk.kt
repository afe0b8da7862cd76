/*
 * Holds process-wide SDK state in a singleton: an optional event listener, the current
 * customization, and a service. The service is built lazily on first access, and Kotlin's default
 * lazy initialization is synchronized. Resetting the customization swaps in a fresh default
 * AccountsCustomize rather than clearing it to null.
 */
package com.gallator.android.accounts

import com.gallator.android.accounts.customize.AccountsCustomize
import com.gallator.android.accounts.sdk.callback.AccountsSdkCallback
import com.gallator.android.accounts.sdk.service.AccountsService
import com.gallator.android.accounts2.AccountsServiceImpl
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
object AccountsSdk {
    internal var eventListener: AccountsSdkCallback? = null
    internal var customize: AccountsCustomize = AccountsCustomize()

    val service: AccountsService by lazy {
        AccountsServiceImpl()
    }

    fun setEventListener(listener: AccountsSdkCallback) {
        eventListener = listener
    }

    fun removeEventListener() {
        eventListener = null
    }

    fun setCustomize(customize: AccountsCustomize) {
        this.customize = customize
    }

    fun resetCustomization() {
        this.customize = AccountsCustomize()
    }
}
