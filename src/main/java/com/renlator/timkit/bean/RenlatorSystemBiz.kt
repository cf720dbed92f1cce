/*
 * Wraps one non-null RenlatorSystemAction, which stays mutable after construction.
 */
package com.renlator.timkit.bean

data class RenlatorSystemBiz(var systemAction: RenlatorSystemAction)
