package com.gallator.android.accounts2;

/**
 * Marker type for capture outcomes. The implementations here carry no data and are equal by type.
 * The states the capture page switches on are named here: the stateless singletons, and
 * CaptureDocument (one CaptureInfo being captured).
 */
public interface CaptureAction {
    CaptureAction Cancel = CancelAction.instance;
    CaptureAction Finish = FinishAction.instance;
    CaptureAction Error = CaptureErrorAction.instance;
    CaptureAction Loading = new State("Loading");
    CaptureAction Close = new State("Close");
    CaptureAction Next = new State("Next");
    CaptureAction Idle = new State("Idle");

    /** A stateless capture state, known by its name; each is one shared instance. */
    final class State implements CaptureAction {
        private final String name;

        private State(String name) {
            this.name = name;
        }

        @Override public String toString() {
            return name;
        }
    }
}
