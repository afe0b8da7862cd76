/*
 * Groups the accounts SDK's visual settings; a no-argument instance is what resetCustomization
 * restores.
 */
package com.gallator.android.accounts.customize

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
data class AccountsCustomize(val documentsCaptureCustomize: DocumentsCaptureCustomize = DocumentsCaptureCustomize())
