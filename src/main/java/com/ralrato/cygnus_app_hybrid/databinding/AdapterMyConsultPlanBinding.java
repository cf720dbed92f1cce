/*
 * Wraps the consult-plan list item and holds its four TextViews for plan name, status, plan time
 * and reserve time. inflate creates the tree from the layout and passes it to bind. bind finds
 * each TextView by ID under the ConstraintLayout root and throws a NullPointerException naming the
 * first ID it cannot find. A returned binding therefore has all four views.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterMyConsultPlanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPlanName;

    @NonNull
    public final TextView tvPlanStatus;

    @NonNull
    public final TextView tvPlanTime;

    @NonNull
    public final TextView tvReserveTime;

    private AdapterMyConsultPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvPlanName, @NonNull TextView tvPlanStatus,
            @NonNull TextView tvPlanTime, @NonNull TextView tvReserveTime) {
        this.rootView = rootView;
        this.tvPlanName = tvPlanName;
        this.tvPlanStatus = tvPlanStatus;
        this.tvPlanTime = tvPlanTime;
        this.tvReserveTime = tvReserveTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMyConsultPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMyConsultPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the item root. With attachToParent true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.adapter_my_consult_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMyConsultPlanBinding bind(@NonNull View rootView) {
        int id;
        // Order decides the error message: name, status, plan time, reserve time. If tv_plan_time
        // and tv_reserve_time are both missing, id is left at tv_plan_time when the block is
        // exited.
        missingId: {
            id = R.id.tv_plan_name;
            TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanName == null) {
                break missingId;
            }

            id = R.id.tv_plan_status;
            TextView tvPlanStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanStatus == null) {
                break missingId;
            }

            id = R.id.tv_plan_time;
            TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanTime == null) {
                break missingId;
            }

            id = R.id.tv_reserve_time;
            TextView tvReserveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReserveTime == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a wrong root type shows up
            // as ClassCastException, not as a missing-ID error.
            return new AdapterMyConsultPlanBinding((ConstraintLayout) rootView, tvPlanName, tvPlanStatus,
                    tvPlanTime, tvReserveTime);
        }
        // Reached only after a break; the resource name of id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
