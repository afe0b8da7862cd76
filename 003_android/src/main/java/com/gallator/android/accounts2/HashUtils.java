/*
 * Adds str's hashCode to hash and multiplies the sum by multiplier, with int overflow wrapping.
 * For example, "a" (97) with hash 1 and multiplier 31 gives 98 * 31 = 3038. A null str throws
 * NullPointerException.
 */
package com.gallator.android.accounts2;

public abstract class HashUtils {
    public static final int combineHash(String str, int hash, int multiplier) {
        return (str.hashCode() + hash) * multiplier;
    }
}
