/*
 * Declares an empty interface, so any class may implement it at no cost.
 */
package com.gallator.android.callbacks.cards;

public interface UpdateCardMarker {
}
