/*
 * Adds two hash values and multiplies the sum by a prime; int overflow wraps.
 */
package com.gallator.android.accounts2;

public abstract class HashCombiner {

    public static int combineHash(int originalHash, int newHash, int PRIME) {
        // For example, (1 + 2) * 31 gives 93.
        return (Integer.hashCode(originalHash) + newHash) * PRIME;
    }
}
