/*
 * Marker subtype grouping visitor events under the common chat input event.
 */
package com.renlator.timkit.ui.event

interface IVisitorInputExtUIEvent : IChatInputExtUIEvent
