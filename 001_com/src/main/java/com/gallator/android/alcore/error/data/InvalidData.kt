/*
 * Data error tagged with the DATA_INVALID_DATA code and a default description.
 */
package com.gallator.android.alcore.error.data

import com.gallator.android.alcore.error.ErrorCode

class InvalidData(description: String = "invalid data") : DataError(description, ErrorCode.DATA_INVALID_DATA.code)
