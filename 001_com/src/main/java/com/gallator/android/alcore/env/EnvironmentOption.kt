/*
 * The backend environments Gallator.init can be pointed at: sandbox (the default) and production.
 */
package com.gallator.android.alcore.env

enum class EnvironmentOption {
    SND,
    PRD,
}
