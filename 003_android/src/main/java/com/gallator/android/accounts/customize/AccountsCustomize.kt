/*
 * Groups the accounts SDK's visual settings; a no-argument instance is what resetCustomization
 * restores (as PaymentsCustomize does for payments).
 */
package com.gallator.android.accounts.customize

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
class AccountsCustomize
