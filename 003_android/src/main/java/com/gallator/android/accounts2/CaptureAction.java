package com.gallator.android.accounts2;

/**
 * Marker type for capture outcomes. The implementations here carry no data and are equal by type.
 */
public interface CaptureAction {}
