/*
 * Wraps another Retrofit call adapter so that each call it adapts is first placed inside a
 * RetryCall, unless retries are off.
 */
package retry;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class RetryCallAdapter implements CallAdapter {

    public final CallAdapter delegate;
    public final int maxRetries;
    public final RetryCallAdapterFactory factory;

    public RetryCallAdapter( RetryCallAdapterFactory factory, CallAdapter delegate, int maxRetries ) {
        this.factory = factory;
        this.delegate = delegate;
        this.maxRetries = maxRetries;
    }

    @Override
    public final Type responseType() {
        return delegate.responseType();
    }

    @Override
    public final Object adapt( Call call ) {

        // A max of 0 or less leaves the call unwrapped, so @MaxRetry(max = 0) turns retrying off.
        return delegate.adapt(maxRetries > 0 ? new RetryCall(factory, call, maxRetries) : call);
    }
}
