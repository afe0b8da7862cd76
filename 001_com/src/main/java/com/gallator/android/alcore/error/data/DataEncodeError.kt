/*
 * Data error tagged with the DATA_ENCODE_ERROR code and a default description.
 */
package com.gallator.android.alcore.error.data

import com.gallator.android.alcore.error.ErrorCode

class DataEncodeError(description: String = "data encode error"): DataError(description, ErrorCode.DATA_ENCODE_ERROR.code)
