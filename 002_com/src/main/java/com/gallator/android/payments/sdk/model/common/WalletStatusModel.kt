/*
 * Enumerates the states a wallet can report, from creation to rejection.
 */
package com.gallator.android.payments.sdk.model.common

enum class WalletStatusModel {
    CREATED, ACTIVE, INACTIVE, DELETED, PROCESSING, PENDING_USER, MANUAL_REVIEW, REJECTED
}
