/*
 * A singleton error state: equals accepts any ErrorState2 and hashCode returns a fixed constant,
 * which keeps the two consistent, and toString reports "Error".
 */
package com.gallator.android.payments.impl;

/**
 * Error state of the document capture flow.
 */
public final class ErrorState2 implements PaymentsState {
    public static final ErrorState2 INSTANCE = new ErrorState2();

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
        // Any ErrorState2 compares equal, not only INSTANCE.
        if (!(obj instanceof ErrorState2)) {
            return false;
        }
        return true;
    }
}
