/*
 * Lists the purposes a transaction can be declared for, from broad categories such as
 * FAMILY_MAINTENANCE to specific payment and trade cases.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class TransactionPurposeModel {
    FAMILY_MAINTENANCE,
    EDUCATION,
    MEDICAL,
    TOURIST,
    PERSONAL,
    BUSINESS,
    INVESTMENT,
    TRADES,
    /**
     * The constants from here on are narrower purposes that overlap the broad ones above, such as
     * EDUCATION and EDUCATION_TUITION_BOARDING.
     */
    TRANSFER_TO_NRE_ACCOUNT,
    INVESTMENT_IN_MUTUAL_FUND_INSURANCE,
    INVESTMENT_THROUGH_BANK,
    PURCHASE_OF_REAL_ESTATE,
    EDUCATION_TUITION_BOARDING,
    HOTEL_ACCOMMODATIONS,
    TRAVEL_AGENT,
    UTILITY_PROVIDER,
    TAX_PAYMENT,
    LOAN_PAYMENT_TO_BANK,
    PRIME_MINISTERS_NATIONAL_RELIEF_FUND,
    HOSPITAL_OR_MEDICAL_INSTITUTION,
    PAYMENT_FOR_SERVICE,
    PAYMENT_FOR_GOODS,
    TRADE_RELATED_SERVICES,
    TRADE_REALISATION_OF_EXPORT_BILLS,
    TRADE_ADVANCE_RECEIPT_AGAINST_EXPORT
}
