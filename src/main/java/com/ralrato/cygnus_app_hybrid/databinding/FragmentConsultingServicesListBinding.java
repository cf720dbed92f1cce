/*
 * Binds the fragment_consulting_services_list layout, giving typed access to one TextView and two
 * RecyclerViews under a ConstraintLayout root. Callers inflate through either inflate method or
 * pass an existing root to bind. bind resolves btn_buy, rv_plan_list and rv_tag in that order and
 * builds the binding only when all three exist. A missing view ends in a NullPointerException that
 * names it.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentConsultingServicesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final RecyclerView rvPlanList;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private FragmentConsultingServicesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBuy, @NonNull RecyclerView rvPlanList, @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.rvPlanList = rvPlanList;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultingServicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultingServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consulting_services_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultingServicesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If btn_buy and rv_plan_list resolve but rv_tag does not, id still holds R.id.rv_tag at the
    // break, so that is the name reported.
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.rv_plan_list;
      RecyclerView rvPlanList = rootView.findViewById(id);
      if (rvPlanList == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentConsultingServicesListBinding((ConstraintLayout) rootView, btnBuy,
          rvPlanList, rvTag);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
