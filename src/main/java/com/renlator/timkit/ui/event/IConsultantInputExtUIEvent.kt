/*
 * Marker subtype grouping consultant events under the common chat input event.
 */
package com.renlator.timkit.ui.event

interface IConsultantInputExtUIEvent : IChatInputExtUIEvent
