/*
 * Holds one AccountsApi and one MelissaRepository, both created with each Repositories instance.
 */
package com.gallator.android.accounts2;

import com.gallator.android.alcore.network.melissa.MelissaRepository;

public final class Repositories {
    public final AccountsApi store = new AccountsApi();
    public final MelissaRepository melissa = new MelissaRepository();
}
