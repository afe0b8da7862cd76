/*
 * Stand-in for the MiSnap camera SDK: the hints a capture session gives the user, exactly the set
 * the capture screens handle.
 */
package com.miteksystems.misnap.core

/**
 * Hints are singletons under sealed Document, Face and Barcode groups, plus NONE, so a when over
 * them can be exhaustive.
 */
sealed class UserAction {
    sealed class Document : UserAction() {
        object HOLD_STILL : Document()
        object MRZ_NOT_FOUND : Document()
        object NOT_FOUND : Document()
        object PRESS_MANUAL_BUTTON : Document()
        object REDUCE_GLARE : Document()
        object STRAIGHTEN : Document()
        object TOO_BRIGHT : Document()
        object TOO_CLOSE : Document()
        object TOO_DARK : Document()
        object TOO_FAR : Document()
        object USE_DARK_BACKGROUND : Document()
        object USE_PLAIN_BACKGROUND : Document()
        object WRONG_DOCUMENT : Document()
    }

    sealed class Face : UserAction() {
        object HOLD_STILL : Face()
        object MULTIPLE_FACES : Face()
        object NOT_FOUND : Face()
        object OPEN_EYES : Face()
        object PRESS_MANUAL_BUTTON : Face()
        object SMILE : Face()
        object STOP_SMILE : Face()
        object STRAIGHTEN : Face()
        object TOO_CLOSE : Face()
        object TOO_FAR : Face()
    }

    sealed class Barcode : UserAction() {
        object NOT_FOUND : Barcode()
    }

    object NONE : UserAction()
}
