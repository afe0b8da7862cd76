/*
 * Holds a lifecycle and an observer so that, when Compose disposes the effect, the observer is
 * detached from that lifecycle.
 */
package com.gallator.android.accounts2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

public final class LifecycleObserverEffect implements DisposableEffectResult {
    public final Lifecycle lifecycle;
    public final DefaultLifecycleObserver observer;

    public LifecycleObserverEffect(Lifecycle lifecycle, DefaultLifecycleObserver defaultLifecycleObserver) {
        this.lifecycle = lifecycle;
        this.observer = defaultLifecycleObserver;
    }

    /**
     * Runs when the effect leaves composition or its keys change. Removing the observer here stops
     * it receiving events once the composable is gone. Adding it is left to the caller.
     */
    @Override
    public final void dispose() {
        this.lifecycle.removeObserver(this.observer);
    }
}
