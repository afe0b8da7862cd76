/*
 * A singleton upload state: equals accepts any UploadCaptureState and hashCode returns a fixed
 * constant, which keeps the two consistent, and toString reports "UploadCapture".
 */
package com.gallator.android.payments.impl;

/**
 * Upload step of the document capture flow.
 */
public final class UploadCaptureState implements PaymentsState {
    public static final UploadCaptureState INSTANCE = new UploadCaptureState();

    @Override
    public final String toString() {
        return "UploadCapture";
    }

    @Override
    public final int hashCode() {
        return -2110667252;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any UploadCaptureState compares equal, so a second instance still matches INSTANCE.
        if (!(obj instanceof UploadCaptureState)) {
            return false;
        }
        return true;
    }
}
