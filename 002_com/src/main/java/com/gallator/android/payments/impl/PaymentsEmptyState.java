/*
 * Declares an empty final class with no fields or methods, so its instances carry no data.
 */
package com.gallator.android.payments.impl;

public final class PaymentsEmptyState implements MetadataMapper {
}
