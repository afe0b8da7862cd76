package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

/**
 * Type of a document.
 */
@IncludeSource
enum class DocumentTypeModel {
    /** ID document front side. */
    ID_DOCUMENT_FRONT,

    /** ID document back side. */
    ID_DOCUMENT_BACK,

    /** Driver's license front side. */
    DRIVER_LICENSE_FRONT,

    /** Driver's license back side. */
    DRIVER_LICENSE_BACK,

    /** MC document front side. */
    MC_DOCUMENT_FRONT,

    /** MC document back side. */
    MC_DOCUMENT_BACK,

    /** INE document front side. */
    INE_FRONT,

    /** INE document back side. */
    INE_BACK,

    /** Passport document. */
    PASSPORT,

    /** Proof of address document. */
    PROOF_OF_ADDRESS,

    /** Proof of funds document. */
    PROOF_OF_FUNDS,

    /** Articles of incorporation document. */
    ARTICLES_OF_INCORPORATION,

    /** Certificate of good standing document. */
    CERTIFICATE_OF_GOOD_STANDING,

    /** Organization chart document. */
    ORG_CHART,

    /** Ultimate beneficial owner form document. */
    UBO_FORM,

    /** Reg GG attestation document. */
    REG_GG_ATTESTATION,

    /** Selfie image. */
    SELFIE
}
