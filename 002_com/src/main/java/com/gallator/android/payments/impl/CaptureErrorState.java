/*
 * A singleton error state: equals accepts any CaptureErrorState and hashCode returns a fixed constant,
 * which keeps the two consistent, and toString reports "Error".
 */
package com.gallator.android.payments.impl;

/**
 * Error state of the document capture flow.
 */
public final class CaptureErrorState implements PaymentsState {
    public static final CaptureErrorState INSTANCE = new CaptureErrorState();

    @Override
    public final String toString() {
        return "Error";
    }

    @Override
    public final int hashCode() {
        return -1534275313;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any CaptureErrorState compares equal, not only INSTANCE.
        if (!(obj instanceof CaptureErrorState)) {
            return false;
        }
        return true;
    }
}
