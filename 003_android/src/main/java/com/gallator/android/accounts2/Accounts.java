/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.gallator.android.accounts2;

public final class Accounts {
}
