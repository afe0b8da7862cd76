package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model class for the occupation details of a consumer
 */
@IncludeSource
@Serializable
data class ConsumerOccupationModel (

    /**
     * The consumer employment status
     */
    @SerialName("employment_status")
    val employmentStatus: ConsumerEmploymentStatusModel,

    /**
     * The consumer profession
     */
    @SerialName("profession")
    val profession: ConsumerProfessionModel?

)
