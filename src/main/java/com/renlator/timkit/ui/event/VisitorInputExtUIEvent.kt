package com.renlator.timkit.ui.event

/**
 * Extends the class chain, not IVisitorInputExtUIEvent, so VisitorRTCall and VisitorSendRenlatorFaces
 * are not its subtypes.
 */
open class VisitorInputExtUIEvent : ChatInputExtUIEvent()
