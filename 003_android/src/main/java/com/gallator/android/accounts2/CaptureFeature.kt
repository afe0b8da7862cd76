package com.gallator.android.accounts2

/**
 * What a capture flow does with the captured documents: create, update or replace a dossier, or
 * only hand them to the host.
 */
internal enum class CaptureFeature { CREATE_DOSSIER, UPDATE_DOSSIER, REPLACE_DOSSIER, DOCUMENT_CAPTURE }
