/*
 * Builds one table that maps each DocumentTypeModel ordinal to a 1-based case number for a switch
 * over that enum. Its numbering differs from CaptureSwitchMaps: SELFIE is 10 here but 17 there,
 * and the proof and corporate types each sit one higher. Each table therefore suits only the
 * switch whose cases use its numbers.
 */
package com.gallator.android.accounts2;

import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel;

// Ordinal lookup table used by switches over DocumentTypeModel.
public abstract class DocumentTypeSwitchMap {
    /**
     * Indexed by ordinal; any ordinal without an entry stays 0 and matches no case.
     */
    public static final int[] $SwitchMap$com$gallator$android$accounts$sdk$model$common$DocumentTypeModel;

    static {
        // Sizing from values() covers every constant present at run time.
        int[] documentTypes = new int[DocumentTypeModel.values().length];
        // Each entry sits in its own try, so a constant absent at run time raises NoSuchFieldError
        // and leaves just that slot at 0.
        try {
            documentTypes[DocumentTypeModel.ID_DOCUMENT_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.ID_DOCUMENT_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.DRIVER_LICENSE_FRONT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.DRIVER_LICENSE_BACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.MC_DOCUMENT_FRONT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.MC_DOCUMENT_BACK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.INE_FRONT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.INE_BACK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.PASSPORT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // Here SELFIE takes 10, ahead of PROOF_OF_ADDRESS at 11.
            documentTypes[DocumentTypeModel.SELFIE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.PROOF_OF_ADDRESS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.PROOF_OF_FUNDS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.ARTICLES_OF_INCORPORATION.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.CERTIFICATE_OF_GOOD_STANDING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.ORG_CHART.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.UBO_FORM.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.REG_GG_ATTESTATION.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // Assigned once, after all seventeen entries are set.
        $SwitchMap$com$gallator$android$accounts$sdk$model$common$DocumentTypeModel = documentTypes;
    }
}
