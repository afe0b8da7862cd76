/*
 * Auth types, matched against raw strings by exact constant name.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class AuthTypeModel {
    AUTHCAP,
    AUTH
}
