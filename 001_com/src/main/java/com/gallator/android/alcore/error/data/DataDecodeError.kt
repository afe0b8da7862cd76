/*
 * Data error tagged with the DATA_DECODE_ERROR code and a default description.
 */
package com.gallator.android.alcore.error.data

import com.gallator.android.alcore.error.ErrorCode

class DataDecodeError(description: String = "data decode error") : DataError(description, ErrorCode.DATA_DECODE_ERROR.code)
