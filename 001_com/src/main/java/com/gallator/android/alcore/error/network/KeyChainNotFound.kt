package com.gallator.android.alcore.error.network

import com.gallator.android.alcore.error.ErrorCode

class KeyChainNotFound(description: String = "<none>") : NetworkError(description, ErrorCode.NETWORK_KEYCHAIN_NOT_FOUND.code)
