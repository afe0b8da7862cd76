/*
 * Holds occupation strings decoded from employment_status and profession, and at construction
 * derives the transient enum fields from them by constant-name lookup, logging and yielding null
 * on failure instead of throwing.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Occupation details as raw strings; the enum values are parsed from them
 * and are null when a string matches no constant.
 */
@IncludeSource
@Serializable
data class ConsumerOccupationDetailsModel(
    @SerialName("employment_status")
    val employmentStatusString: String,
    @Transient
    val employmentStatus: ConsumerEmploymentStatusModel? =
        try {
            /**
             * The lookup is case-sensitive, so a string differing only in case from a constant
             * name throws and ends as null.
             */
            enumValueOf<ConsumerEmploymentStatusModel>(employmentStatusString)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            null
        },
    @SerialName("profession")
    val professionString: String?,
    @Transient
    val profession: ConsumerProfessionModel? =
        professionString?.let {
            // A null profession string skips parsing, leaving profession null without logging.
            try {
                enumValueOf<ConsumerProfessionModel>(it)
            } catch (e: Throwable) {
                AlvLogger.e(e)
                null
            }
        }
)
