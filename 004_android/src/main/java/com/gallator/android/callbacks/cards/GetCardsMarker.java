/*
 * Declares an interface with no methods, so implementing it imposes no obligations.
 */
package com.gallator.android.callbacks.cards;

public interface GetCardsMarker {
}
