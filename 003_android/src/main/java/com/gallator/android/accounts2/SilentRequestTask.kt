/*
 * Fetches addresses with alToken and dossierId and returns the wrapped response directly. It makes
 * no callback and does not switch threads.
 */
package com.gallator.android.accounts2

import com.gallator.android.alcore.utils.Utils

internal class SilentRequestTask(
    private val repository: AccountContext,
    private val alToken: String?,
    private val dossierId: String?,
) {
    suspend fun execute(): Any? = Utils.safeCallAlResponse {
        fetchAddressesLambda(repository.dataSource, alToken, dossierId).invoke()
    }
}
