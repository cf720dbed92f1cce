/*
 * Wraps a Kotlin function as a LiveData Observer, passing each onChanged value to it and exposing
 * the function through FunctionAdapter.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class VisitorConsultTabObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    /**
     * Hashes the wrapped function to match equals, so two adapters around one function act as the
     * same key.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }
}
