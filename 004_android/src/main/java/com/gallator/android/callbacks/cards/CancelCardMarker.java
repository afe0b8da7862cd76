/*
 * Declares an interface with no members, so implementers need write no methods.
 */
package com.gallator.android.callbacks.cards;

public interface CancelCardMarker {
}
