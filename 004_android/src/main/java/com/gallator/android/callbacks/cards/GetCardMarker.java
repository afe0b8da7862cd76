/*
 * Declares an interface without methods; classes implementing it inherit no behaviour or
 * obligations.
 */
package com.gallator.android.callbacks.cards;

public interface GetCardMarker {
}
