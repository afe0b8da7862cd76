/*
 * Declares a final class with no members; it cannot be subclassed, but the default public
 * constructor still allows instances.
 */
package com.gallator.android.callbacks.cards;

public final class CardHelper {
}
