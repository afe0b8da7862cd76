/*
 * Groups the SDK's visual settings; a no-argument instance is what resetCustomization restores.
 */
package com.gallator.android.payments.customize

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
data class PaymentsCustomize(val documentsCaptureCustomize: DocumentsCaptureCustomize = DocumentsCaptureCustomize())
