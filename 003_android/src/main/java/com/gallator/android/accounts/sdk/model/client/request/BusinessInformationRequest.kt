/*
 * Models the business-profile body of an account request as a serializable data class whose
 * properties map to snake_case JSON keys through @SerialName. kotlinx.serialization decodes
 * through the primary constructor, while the two secondary constructors serve Kotlin callers that
 * fill one of two identifier sets: state of incorporation with EIN, or company ID with VAT number
 * and incorporation date. Both secondary constructors forward to the primary and leave the other
 * set's fields null.
 */
package com.gallator.android.accounts.sdk.model.client.request

import com.gallator.android.accounts.sdk.model.common.AccountPurposeTypeModel
import com.gallator.android.accounts.sdk.model.common.BusinessTypeModel
import com.gallator.android.accounts.sdk.model.common.SourceOfFundsTypeModel
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null except doingBusinessAs, which has no default, so
 * a direct primary-constructor call must pass it, even as null. A decoder may reject input lacking
 * doing_business_as unless its settings treat missing nullable keys as null. Whether null fields
 * are written on encoding depends on the encoder's settings. Equality, copy and the componentN
 * functions follow the primary property order, which differs from both secondary constructors'
 * parameter order.
 */
@IncludeSource
@Serializable
data class BusinessInformationRequest(

    @SerialName("business_type")
    val businessType: BusinessTypeModel? = null,

    @SerialName("business_name")
    val businessName: String? = null,

    @SerialName("doing_business_as")
    val doingBusinessAs: String?,

    @SerialName("country_of_incorporation")
    val countryOfIncorporation: CountryModel? = null,

    @SerialName("phone_number")
    val phoneNumber: String? = null,

    @SerialName("website")
    val website: String? = null,

    @SerialName("email_address")
    val emailAddress: String? = null,

    @SerialName("nature_of_business")
    val natureOfBusiness: Int? = null,

    @SerialName("nature_of_business_details")
    val natureOfBusinessDetails: String? = null,

    @SerialName("account_purpose")
    val accountPurpose: AccountPurposeTypeModel? = null,

    @SerialName("account_purpose_details")
    val accountPurposeDetails: String? = null,

    @SerialName("trading_volume")
    val tradingVolume: Int? = null,

    @SerialName("transaction_volume")
    val transactionVolume: Int? = null,

    @SerialName("source_of_funds")
    val sourceOfFunds: SourceOfFundsTypeModel? = null,

    @SerialName("number_of_employees")
    val numberOfEmployees: Int? = null,

    @SerialName("state_of_incorporation")
    val stateOfIncorporation: String? = null,

    @SerialName("ein")
    val ein: String? = null,

    @SerialName("company_id")
    val companyId : String? = null,

    @SerialName("vat_number")
    val vatNumber : String? = null,
    @SerialName("incorporation_date")
    val incorporationDate: String? = null,
) {
    // Gives doingBusinessAs a null default and forwards its 17 arguments positionally, so they
    // land on the primary's first 17 parameters, ending with stateOfIncorporation and ein.
    // Reordering the primary's properties would silently shift values here. companyId, vatNumber
    // and incorporationDate keep their null defaults.
    constructor(
        businessType: BusinessTypeModel? = null,
        businessName: String? = null,
        doingBusinessAs: String? = null,
        stateOfIncorporation: String? = null,
        countryOfIncorporation: CountryModel? = null,
        ein: String? = null,
        phoneNumber: String? = null,
        website: String? = null,
        emailAddress: String? = null,
        natureOfBusiness: Int? = null,
        natureOfBusinessDetails: String? = null,
        accountPurpose: AccountPurposeTypeModel? = null,
        accountPurposeDetails: String? = null,
        tradingVolume: Int? = null,
        transactionVolume: Int? = null,
        sourceOfFunds: SourceOfFundsTypeModel? = null,
        numberOfEmployees: Int? = null
    ) :
        this(
            businessType,
            businessName,
            doingBusinessAs,
            countryOfIncorporation,
            phoneNumber,
            website,
            emailAddress,
            natureOfBusiness,
            natureOfBusinessDetails,
            accountPurpose,
            accountPurposeDetails,
            tradingVolume,
            transactionVolume,
            sourceOfFunds,
            numberOfEmployees,
            stateOfIncorporation,
            ein
        )

    // Passes the first 15 values positionally and the three company fields by name, skipping
    // stateOfIncorporation and ein, which therefore stay null. For example, a call naming only
    // companyId = "X" is rejected by both the primary, which needs doingBusinessAs, and the other
    // secondary, which has no companyId. It therefore resolves here and yields an instance whose
    // only non-null field is companyId.
    constructor(
        businessType: BusinessTypeModel? = null,
        businessName: String? = null,
        doingBusinessAs: String? = null,
        countryOfIncorporation: CountryModel? = null,
        companyId: String? = null,
        vatNumber: String? = null,
        incorporationDate: String? = null,
        phoneNumber: String? = null,
        website: String? = null,
        emailAddress: String? = null,
        natureOfBusiness: Int? = null,
        natureOfBusinessDetails: String? = null,
        accountPurpose: AccountPurposeTypeModel? = null,
        accountPurposeDetails: String? = null,
        tradingVolume: Int? = null,
        transactionVolume: Int? = null,
        sourceOfFunds: SourceOfFundsTypeModel? = null,
        numberOfEmployees: Int? = null
    ) :
        this(
            businessType,
            businessName,
            doingBusinessAs,
            countryOfIncorporation,
            phoneNumber,
            website,
            emailAddress,
            natureOfBusiness,
            natureOfBusinessDetails,
            accountPurpose,
            accountPurposeDetails,
            tradingVolume,
            transactionVolume,
            sourceOfFunds,
            numberOfEmployees,
            companyId = companyId,
            vatNumber = vatNumber,
            incorporationDate = incorporationDate
        )
}
