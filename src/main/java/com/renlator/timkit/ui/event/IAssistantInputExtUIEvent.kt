/*
 * Marker subtype grouping assistant events under the common chat input event.
 */
package com.renlator.timkit.ui.event

interface IAssistantInputExtUIEvent : IChatInputExtUIEvent
