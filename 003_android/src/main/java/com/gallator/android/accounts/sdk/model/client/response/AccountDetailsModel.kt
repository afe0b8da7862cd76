/*
 * Models an account-details response read by kotlinx.serialization. Type, status, stage and status
 * reason arrive as raw strings that are kept as serialized. Each also has a transient enum field,
 * computed from its string at construction. A value that matches no constant is logged and becomes
 * null instead of failing the parse.
 */
package com.gallator.android.accounts.sdk.model.client.response

import com.gallator.android.accounts.sdk.model.common.AccountInformationModel
import com.gallator.android.accounts.sdk.model.common.AccountStageModel
import com.gallator.android.accounts.sdk.model.common.AccountStatusModel
import com.gallator.android.accounts.sdk.model.common.AccountStatusReasonModel
import com.gallator.android.accounts.sdk.model.common.AccountTypeModel
import com.gallator.android.accounts.sdk.model.common.ProfileRequestModel
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonPrimitive

/**
 * Each transient default reads the raw string declared just before it, and a default may only read
 * earlier parameters, so keep that order when adding fields.
 */
@IncludeSource
@Serializable
public data class AccountDetailsModel(
  @SerialName("account_uuid")
  public val accountUuid: String,
  @SerialName("type")
  public val typeString: String,
  @Transient
  public val type: AccountTypeModel? = try {
    /**
     * enumValueOf matches the exact constant name, case included, and throws
     * IllegalArgumentException when nothing matches.
     */
    enumValueOf<AccountTypeModel>(typeString)
  } catch (e: Throwable) {
    AlvLogger.e(e)
    // Null means this client has no constant for the sent value; typeString still holds it.
    null
  },
  @SerialName("status")
  public val statusString: String,
  @Transient
  public val status: AccountStatusModel? = try {
    enumValueOf<AccountStatusModel>(statusString)
  } catch (e: Throwable) {
    AlvLogger.e(e)
    null
  },
  @SerialName("stage")
  public val stageString: String?,
  @Transient
  public val stage: AccountStageModel? = stageString?.let {
    // A missing stage stays null without logging; only an unrecognized stage is logged.
    try {
      enumValueOf<AccountStageModel>(it)
    } catch (e: Throwable) {
      AlvLogger.e(e)
      null
    }
  },
  @SerialName("status_reason")
  public val statusReasonString: String?,
  @Transient
  public val statusReason: AccountStatusReasonModel? = statusReasonString?.let {
    try {
      enumValueOf<AccountStatusReasonModel>(it)
    } catch (e: Throwable) {
      AlvLogger.e(e)
      null
    }
  },
  @SerialName("status_reason_description")
  public val statusReasonDescription: String?,
  @SerialName("profile")
  public val profile: String?,
  @SerialName("profile_request")
  public val profileRequest: ProfileRequestModel?,
  @SerialName("external_id")
  public val externalId: String?,
  @SerialName("information")
  public val accountInformation: AccountInformationModel,
  @SerialName("metadata")
  public val metadata: Map<String, JsonPrimitive>?,
  @SerialName("created_at")
  public val createdAt: String,
  @SerialName("updated_at")
  public val updatedAt: String
)
