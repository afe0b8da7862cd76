/*
 * Turns an error response into a pair whose first element is always the string "error" and whose
 * second is the response metadata.
 */
package com.gallator.android.payments.impl;

import com.gallator.android.alcore.response.AlResponse;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Converts an error response into an ("error", metadata) pair.
 */
public abstract class ErrorResponseMapper {

    public static Pair<String, Map<String, String>> toErrorPair(AlResponse.Error error, PaymentEventTracker context) {
        Map metadata = error.getMetadata();
        // Null metadata becomes an empty map, so the pair's second element is never null.
        if (metadata == null) {
            metadata = MapsKt.emptyMap();
        }
        return new Pair<String, Map<String, String>>("error", metadata);
    }
}
