/*
 * What MetadataBase is built from: a source of event metadata (PaymentsEmptyState adds none).
 */
package com.gallator.android.payments.impl

interface MetadataMapper
