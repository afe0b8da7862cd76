/*
 * Builds one OkHttp client with ten-second connect and read timeouts and exposes it as a final
 * field.
 */
package app.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientProvider {

    public final OkHttpClient client;

    public HttpClientProvider() {
        client = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }

}
