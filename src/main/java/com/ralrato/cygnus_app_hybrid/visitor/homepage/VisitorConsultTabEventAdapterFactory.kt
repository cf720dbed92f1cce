/*
 * Supplies a new ConsultTabEventAdapter on every call, so callers never share one adapter
 * instance.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import com.ralrato.cygnus_app_hybrid.adapter.ConsultTabEventAdapter

object VisitorConsultTabEventAdapterFactory : () -> ConsultTabEventAdapter {
    override fun invoke(): ConsultTabEventAdapter {
        return ConsultTabEventAdapter()
    }
}
