/*
 * Holds a lifecycle and an observer and, when Compose disposes the effect, unregisters that
 * observer from that lifecycle.
 */
package com.gallator.android.payments.impl;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

/**
 * Disposable for DisposableEffect that removes lifecycle observer.
 */
public final class LifecycleObserverDisposable implements DisposableEffectResult {
    
    public final Lifecycle lifecycle;
    public final DefaultLifecycleObserver observer;
    
    public LifecycleObserverDisposable(Lifecycle lifecycle, DefaultLifecycleObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }
    
    @Override
    public final void dispose() {
        // The observer must be the same one that was added to this lifecycle for the removal to
        // stop its callbacks.
        lifecycle.removeObserver(observer);
    }
}
