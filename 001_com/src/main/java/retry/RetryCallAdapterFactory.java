/*
 * Plugs retrying into Retrofit. For every service method it reads an optional @MaxRetry, falls
 * back to three retries, and wraps the next matching call adapter. Because get never returns null,
 * every method goes through this factory.
 */
package retry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class RetryCallAdapterFactory extends CallAdapter.Factory {

    public final int defaultMaxRetries = 3;

    @Override
    public final CallAdapter<?, ?> get(
            @NotNull Type returnType,
            @NotNull Annotation[] annotations,
            @NotNull Retrofit retrofit
    ) {
        final MaxRetry maxRetryAnnotation = findRetryAnnotation(annotations);

        // With no annotation the limit is 3, and a bare @MaxRetry also gives 3 through its
        // default.
        final int maxRetries = maxRetryAnnotation != null ? maxRetryAnnotation.max() : defaultMaxRetries;

        // Passing this factory as the skip point makes Retrofit search only the factories after
        // it, so the lookup never returns here.
        final CallAdapter<?, ?> delegate = retrofit.nextCallAdapter(this, returnType, annotations);
        return new RetryCallAdapter(this, delegate, maxRetries);
    }

    @Nullable
    public static MaxRetry findRetryAnnotation( @NotNull Annotation[] annotations ) {

        // findFirst keeps the declared order even on a parallel stream, so the first MaxRetry
        // wins; if there is none, the result is null.
        final Object result = Arrays.stream(annotations)
                .parallel()
                .filter(annotation -> RetryCallAdapterFactory.isRetryAnnotation(annotation))
                .map(annotation -> RetryCallAdapterFactory.asAnnotation(annotation))
                .findFirst()
                .orElse(null);

        if (result instanceof MaxRetry) return (MaxRetry) result;
        return null;
    }

    public static final boolean isRetryAnnotation(Annotation annotation) {
        return annotation instanceof MaxRetry;
    }

    public static final Annotation asAnnotation(Annotation annotation) {
        return annotation;
    }
}
