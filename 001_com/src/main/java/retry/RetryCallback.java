/*
 * Sits between a queued Retrofit call and the caller's callback. After an HTTP 425 answer or a
 * socket timeout, it enqueues a fresh clone of the call until the retry budget is used up. The
 * same instance receives every attempt's result, so one counter covers both kinds of retry.
 */
package retry;

import com.gallator.android.alcore.logging.AlvLogger;
import com.gallator.android.alcore.network.http.HttpErrors;

import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetryCallback implements Callback {

    public final Call call;
    public final Callback callback;
    public final int maxRetries;
    /**
     * The counter grows once per result received, whether that result is retried or passed on.
     */
    public final AtomicInteger attempts;

    public RetryCallback(Call call, Callback callback, int maxRetries) {
        this.call = call;
        this.callback = callback;
        this.maxRetries = maxRetries;
        this.attempts = new AtomicInteger(0);
    }

    @Override
    public final void onResponse( @NotNull Call call, @NotNull Response response ) {

        // retry while the server answers with HTTP 425 (too early)
        if (attempts.incrementAndGet() <= maxRetries && response.code() == HttpErrors.ERROR_HTTP_425.getCode()) {

            AlvLogger.INSTANCE.buildRemoteResponseLog(response.code(), String.valueOf((Object) response.body()), "Retry");
            // With maxRetries 3, results 1 to 3 may trigger a retry and the fourth is always
            // passed on, so at most four requests go out; a call that has run cannot be enqueued
            // again, so a clone is sent.
            this.call.clone().enqueue(this);
            return;
        }

        // The call passed on is whichever attempt produced this response, which may be a clone.
        callback.onResponse(call, response);
    }

    @Override
    public final void onFailure( @NotNull Call call, @NotNull Throwable t ) {

        if (attempts.incrementAndGet() <= maxRetries && t instanceof SocketTimeoutException) {

            AlvLogger.INSTANCE.buildRemoteResponseLog(null, "Socked Timeout", "Retry");
            this.call.clone().enqueue(this);
            return;
        }

        callback.onFailure(call, t);
    }
}
