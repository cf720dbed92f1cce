/*
 * Wraps R.layout.fragment_how_todo_first_consult. No child views are bound, so the binding holds
 * only its LinearLayout root. inflate builds the tree and passes the root to bind, which returns
 * the wrapper.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentHowTodoFirstConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentHowTodoFirstConsultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowTodoFirstConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowTodoFirstConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_how_todo_first_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowTodoFirstConsultBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself, and a null root gives a
    // NullPointerException whose message is rootView. A root that is not a LinearLayout fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHowTodoFirstConsultBinding((LinearLayout) rootView);
  }
}
