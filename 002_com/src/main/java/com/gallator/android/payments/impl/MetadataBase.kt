/*
 * Abstract base whose constructor takes a MetadataMapper without keeping it as a property.
 */
package com.gallator.android.payments.impl

abstract class MetadataBase(metadataMapper: MetadataMapper)
