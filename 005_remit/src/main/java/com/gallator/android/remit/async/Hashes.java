/*
 * Folds a string's hashCode into a running int hash: add, then multiply.
 */
package com.gallator.android.remit.async;

public abstract class Hashes {

    public static int hashCombine(String stringValue, int currentHash, int multiplier) {
        return (stringValue.hashCode() + currentHash) * multiplier;
    }
}
