/*
 * Network error carrying the NETWORK_REGISTER_KEYCHAIN_ERROR code and a description the caller
 * must supply.
 */
package com.gallator.android.alcore.error.network

import com.gallator.android.alcore.error.ErrorCode

class RegisterKeyChainError(description: String) : NetworkError(description, ErrorCode.NETWORK_REGISTER_KEYCHAIN_ERROR.code)
