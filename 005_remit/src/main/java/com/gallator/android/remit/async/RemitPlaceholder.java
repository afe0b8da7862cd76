package com.gallator.android.remit.async;

/**
 * Declares no members, so an instance carries no state or behaviour.
 */
public final class RemitPlaceholder {}
