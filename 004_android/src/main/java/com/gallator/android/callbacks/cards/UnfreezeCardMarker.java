/*
 * Declares an interface without methods, usable only as a type to implement or check.
 */
package com.gallator.android.callbacks.cards;

public interface UnfreezeCardMarker {
}
