/*
 * A stateless error outcome for capture, offered as one shared instance. Equality goes by type
 * alone, and the constant hash stays consistent with that, so every CaptureErrorAction compares
 * equal.
 */
package com.gallator.android.accounts2;

public final class CaptureErrorAction implements com.gallator.android.accounts2.CaptureAction {
    public static final com.gallator.android.accounts2.CaptureErrorAction instance = new com.gallator.android.accounts2.CaptureErrorAction();
    @Override public final java.lang.String toString() {
        return "CaptureError";
    }

    @Override public final int hashCode() {
        return -2129965900;
    }

    @Override public final boolean equals(java.lang.Object o) {
        if (this == o) return true;
        // Any other CaptureErrorAction is equal, because the type has no fields to compare.
        if (!(o instanceof com.gallator.android.accounts2.CaptureErrorAction)) return false;
        return true;
    }
}
