/*
 * Builds two lookup arrays indexed by enum ordinal. They turn the check front and back values of
 * the document-type enum and the capture use-case enum into case numbers 1 and 2. Every other
 * ordinal stays 0.
 */
package com.gallator.android.payments.impl;

import com.gallator.android.payments.sdk.model.common.DocumentTypeModel;
import com.miteksystems.misnap.core.MiSnapSettings;

/**
 * Ordinal lookup tables for switches over document types and capture use cases.
 */
public abstract class PaymentsSwitchMaps {
    public static final int[] $SwitchMap$com$gallator$android$payments$sdk$model$common$DocumentTypeModel;
    public static final int[] $SwitchMap$com$miteksystems$misnap$core$MiSnapSettings$UseCase;

    static {
        int[] documentTypes = new int[DocumentTypeModel.values().length];
        // Each store is guarded so that a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation. For example, CHECK_DEPOSIT_BACK's slot holds 2,
        // while an unlisted type reads 0.
        try {
            documentTypes[DocumentTypeModel.CHECK_DEPOSIT_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentTypeModel.CHECK_DEPOSIT_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallator$android$payments$sdk$model$common$DocumentTypeModel = documentTypes;
        // Sized from the enum's own values, so any ordinal of that enum indexes within bounds.
        int[] useCases = new int[MiSnapSettings.UseCase.values().length];
        try {
            useCases[MiSnapSettings.UseCase.CHECK_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            useCases[MiSnapSettings.UseCase.CHECK_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$miteksystems$misnap$core$MiSnapSettings$UseCase = useCases;
    }
}
