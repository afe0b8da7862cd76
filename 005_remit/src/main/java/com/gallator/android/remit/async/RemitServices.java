/*
 * Holds a single RemitApi created at construction, and also constructs a MelissaRepository without
 * keeping a reference to it.
 */
package com.gallator.android.remit.async;

import com.gallator.android.alcore.network.melissa.MelissaRepository;

public final class RemitServices {
    public final RemitApi remitApi;

    public RemitServices() {
        remitApi = new RemitApi();
        new MelissaRepository();
    }
}
