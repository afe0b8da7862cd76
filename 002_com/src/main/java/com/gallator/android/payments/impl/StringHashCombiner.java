/*
 * Adds the string's hash to the running hash and multiplies; combine("a", 0, 31) gives 97 * 31 =
 * 3007, and a null value throws.
 */
package com.gallator.android.payments.impl;

/**
 * Folds a string's hash into a running hash: (hash(value) + hash) * multiplier.
 */
public abstract class StringHashCombiner {
    public static int combine(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
