/*
 * A stateless capture outcome offered as one shared instance. Every CancelAction equals every
 * other and all of them share one fixed hash, so comparing against the singleton works even for
 * another instance.
 */
package com.gallator.android.accounts2;

public final class CancelAction implements com.gallator.android.accounts2.CaptureAction {
    public static final com.gallator.android.accounts2.CancelAction instance = new com.gallator.android.accounts2.CancelAction();
    @Override public final java.lang.String toString() {
        return "Cancel";
    }

    @Override public final int hashCode() {
        return -1065915828;
    }

    @Override public final boolean equals(java.lang.Object o) {
        if (this == o) return true;
        // The type carries no state, so any CancelAction counts as equal.
        if (!(o instanceof com.gallator.android.accounts2.CancelAction)) return false;
        return true;
    }
}
