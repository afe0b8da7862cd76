/*
 * Builds two lookup tables, filled once in the static initializer, for switch statements over
 * DocumentTypeModel and MiSnapSettings.UseCase. Each table turns an enum constant's ordinal into a
 * small 1-based case number. A switch reads table[value.ordinal()] and branches on the number it
 * finds. Ordinals given no entry hold 0, which matches no case.
 */
package com.gallator.android.accounts2;

import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel;
import com.miteksystems.misnap.core.MiSnapSettings;

// Ordinal lookup tables used by switches over DocumentTypeModel and MiSnapSettings.UseCase.
public abstract class CaptureSwitchMaps {
    /**
     * Indexed by DocumentTypeModel ordinal and holding 1 to 17 in the order assigned below; for
     * example, PASSPORT maps to 9 and SELFIE to 17.
     */
    public static final int[] $SwitchMap$com$gallator$android$accounts$sdk$model$common$DocumentTypeModel;
    /**
     * Indexed by UseCase ordinal: ID_FRONT maps to 1, ID_BACK to 2 and PASSPORT to 3, while every
     * other use case stays 0.
     */
    public static final int[] $SwitchMap$com$miteksystems$misnap$core$MiSnapSettings$UseCase;

    static {
        // The table is sized from values() at class load, so every ordinal of the enum as it
        // exists at run time is a valid index, even if the enum has gained constants.
        int[] documentTypes = new int[DocumentTypeModel.values().length];
        // Each assignment has its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, which leaves only that slot at 0 while the remaining entries still
        // fill.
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
            documentTypes[DocumentTypeModel.PROOF_OF_ADDRESS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.PROOF_OF_FUNDS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.ARTICLES_OF_INCORPORATION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.CERTIFICATE_OF_GOOD_STANDING.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.ORG_CHART.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.UBO_FORM.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.REG_GG_ATTESTATION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.SELFIE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // The final field is assigned once, after all seventeen entries are in place.
        $SwitchMap$com$gallator$android$accounts$sdk$model$common$DocumentTypeModel = documentTypes;
        // The UseCase table follows the same pattern for its three entries.
        int[] useCases = new int[MiSnapSettings.UseCase.values().length];
        try {
            useCases[MiSnapSettings.UseCase.ID_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            useCases[MiSnapSettings.UseCase.ID_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            useCases[MiSnapSettings.UseCase.PASSPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$miteksystems$misnap$core$MiSnapSettings$UseCase = useCases;
    }
}
