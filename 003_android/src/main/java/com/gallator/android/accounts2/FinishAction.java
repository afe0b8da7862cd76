/*
 * A stateless finish outcome for capture, offered as one shared instance. Every FinishAction
 * equals every other and all share a constant hash, so the two methods stay consistent.
 */
package com.gallator.android.accounts2;

public final class FinishAction implements com.gallator.android.accounts2.CaptureAction {
    public static final com.gallator.android.accounts2.FinishAction instance = new com.gallator.android.accounts2.FinishAction();
    @Override public final java.lang.String toString() {
        return "Finish";
    }

    @Override public final int hashCode() {
        return -972634011;
    }

    @Override public final boolean equals(java.lang.Object o) {
        if (this == o) return true;
        // Equality goes by type alone, because the class holds no state.
        if (!(o instanceof com.gallator.android.accounts2.FinishAction)) return false;
        return true;
    }
}
