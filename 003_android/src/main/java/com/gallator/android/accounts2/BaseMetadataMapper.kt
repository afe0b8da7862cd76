/*
 * Abstract base class that mappers extend, passing an Accounts value to its constructor.
 */
package com.gallator.android.accounts2

internal abstract class BaseMetadataMapper(
    metadataMapper: Accounts
) {

}
