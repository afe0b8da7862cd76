/*
 * Pairs each barcode format with its raw string form; CODE_128 is written as "CODE-128".
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class BarcodeFormatModel(val rawValue: String) {
    CODE_128("CODE-128");

    companion object {
        /**
         * Needs an exact, case-sensitive match, so "code-128", an unlisted value or null all
         * return null.
         */
        fun fromRawValue(rawValue: String?): BarcodeFormatModel? =
            entries.find { it.rawValue == rawValue }
    }
}
