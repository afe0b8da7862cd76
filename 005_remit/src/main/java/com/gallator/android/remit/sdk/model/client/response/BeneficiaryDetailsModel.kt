/*
 * Holds one beneficiary record decoded from JSON with kotlinx.serialization. Each enum-backed
 * field arrives as a raw string, and a transient property turns it into an enum constant through a
 * default expression when the object is built. A string with no matching constant is logged
 * through AlvLogger and leaves that property null, so an unknown value does not fail decoding.
 */
package com.gallator.android.remit.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryAddressModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryIdInformationModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryLegalTypeModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryStatusModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryTypeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Transient properties must have defaults, and each default reads the string parameter declared
 * just before it, so each string field has to stay ahead of its enum property.
 */
@Serializable @IncludeSource
data class BeneficiaryDetailsModel(
    @SerialName("beneficiary_uuid") val beneficiaryUuid: String,
    @SerialName("external_id") val externalId: String,
    @SerialName("account_uuid") val accountUuid: String,
    @SerialName("type") val typeString: String,
    @Transient val type: BeneficiaryTypeModel? = runCatching {
        /**
         * enumValueOf matches constant names exactly and case-sensitively, so a differently cased
         * or unlisted value throws IllegalArgumentException, which runCatching catches and turns
         * into null.
         */
        enumValueOf<BeneficiaryTypeModel>(typeString)
    }.map {
        it
    }.onFailure {
        AlvLogger.e(it)
    }.getOrNull(),
    @SerialName("legal_type") val legalTypeString: String?,
    @Transient val legalType: BeneficiaryLegalTypeModel? = legalTypeString?.let {
        // Reached only when legal_type is present; a null string gives a null legalType with no
        // log entry.
        runCatching {
            enumValueOf<BeneficiaryLegalTypeModel>(it)
        }.map {
            it
        }.onFailure {
            AlvLogger.e(it)
        }.getOrNull()
    },
    @SerialName("status") val statusString: String,
    @Transient val status: BeneficiaryStatusModel? = runCatching {
        enumValueOf<BeneficiaryStatusModel>(statusString)
    }.map {
        it
    }.onFailure {
        AlvLogger.e(it)
    }.getOrNull(),
    @SerialName("status_reason") val statusReason: String?,
    @SerialName("country") val countryString: String,
    @Transient val country: CountryModel? = runCatching {
        enumValueOf<CountryModel>(countryString)
    }.map {
        it
    }.onFailure {
        AlvLogger.e(it)
    }.getOrNull(),
    @SerialName("first_name") val firstName: String?,
    @SerialName("middle_name") val middleName: String?,
    @SerialName("second_last_name") val secondLastName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("business_name") val businessName: String?,
    @SerialName("date_of_birth") val dateOfBirth: String?,
    @SerialName("currency") val currencyString: String,
    @Transient val currency: CurrencyModel? = runCatching {
        // A caller constructing the model directly can pass its own currency, which then need not
        // agree with currencyString.
        enumValueOf<CurrencyModel>(currencyString)
    }.map {
        it
    }.onFailure {
        AlvLogger.e(it)
    }.getOrNull(),
    @SerialName("address") val address: BeneficiaryAddressModel?,
    @SerialName("phone_number") val phoneNumber: String?,
    @SerialName("label") val label: String?,
    @SerialName("tax_id_last_4") val taxIdLast4: String?,
    @SerialName("id_information") val idInformation: BeneficiaryIdInformationModel?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
)
