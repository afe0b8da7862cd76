/*
 * Declares a method-free interface; implementing it only adds this type to the class.
 */
package com.gallator.android.callbacks.cards;

public interface ActivateCardMarker {
}
