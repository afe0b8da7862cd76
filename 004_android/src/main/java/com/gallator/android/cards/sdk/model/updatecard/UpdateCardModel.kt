package com.gallator.android.cards.sdk.model.updatecard

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.cards.sdk.model.common.AuthRules
import com.squareup.moshi.Json

/**
 * The data class contains card details.
 *
 * @property authRules The authentication rules.
 * @property metadata The metadata.
 */
@IncludeSource
data class UpdateCardModel(@Json(name = "auth_rules") var authRules: AuthRules, @Json(name = "metadata") var metadata: Map<String, Any>? = null)
