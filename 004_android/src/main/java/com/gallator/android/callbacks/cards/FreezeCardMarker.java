/*
 * Declares an empty interface; it contributes a type and nothing else to implementers.
 */
package com.gallator.android.callbacks.cards;

public interface FreezeCardMarker {
}
