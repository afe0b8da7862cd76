/*
 * Presents a Retrofit call whose asynchronous path retries through RetryCallback, while every
 * other operation goes straight to the wrapped call. Only enqueue adds retrying; execute runs the
 * wrapped call once.
 */
package retry;

import java.io.IOException;

import okhttp3.Request;

import okio.Timeout;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetryCall implements Call {

    public final Call delegate;
    public final int maxRetries;
    public final RetryCallAdapterFactory factory;

    public RetryCall(RetryCallAdapterFactory factory, Call delegate, int maxRetries) {
        this.factory = factory;
        this.delegate = delegate;
        this.maxRetries = maxRetries;
    }

    @Override
    public final Response execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public final void enqueue( @NotNull Callback callback ) {
        // The callback holds the raw wrapped call, so each retry clones that call and reports back
        // to the same RetryCallback, bypassing this wrapper.
        delegate.enqueue(new RetryCallback(delegate, callback, maxRetries));
    }

    @Override
    public final boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }

    @Override
    public final boolean isCanceled() {
        return delegate.isCanceled();
    }

    @NotNull
    @Override
    public final Call clone() {
        // The copy wraps a clone of the inner call with the same factory and limit, so it retries
        // the same way.
        return new RetryCall(factory, delegate.clone(), maxRetries);
    }

    @NotNull
    @Override
    public final Request request() {
        return delegate.request();
    }

    @NotNull
    public final Timeout timeout() {
        // Reports the wrapped call's timeout.
        return delegate.timeout();
    }
}
