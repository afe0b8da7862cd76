/*
 * Declares an empty interface; implementing classes gain a type but no required methods.
 */
package com.gallator.android.callbacks.cards;

public interface IssueCardMarker {
}
