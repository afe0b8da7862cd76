/*
 * Adds the int's hash to the running hash and multiplies; combine(5, 7, 31) gives (5 + 7) * 31 =
 * 372, wrapping on overflow.
 */
package com.gallator.android.payments.impl;

/**
 * Folds an int's hash into a running hash: (hash(value) + hash) * multiplier.
 */
public abstract class IntHashCombiner {
    public static int combine(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
