package com.gallator.android.alcore.annotations

/**
 * Marker annotation retained at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
internal annotation class IncludeSource
