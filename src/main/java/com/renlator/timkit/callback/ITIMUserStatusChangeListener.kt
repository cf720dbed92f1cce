/*
 * Declares a listener interface with no members, so implementing it needs no methods.
 */
package com.renlator.timkit.callback

interface ITIMUserStatusChangeListener {
}
