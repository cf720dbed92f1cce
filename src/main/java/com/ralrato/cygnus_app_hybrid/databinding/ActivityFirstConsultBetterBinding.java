package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorTitleBar;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_first_consult_better, with one required child: the RenlatorTitleBar under
 * title_bar_root.
 */
public final class ActivityFirstConsultBetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RenlatorTitleBar titleBarRoot;

  private ActivityFirstConsultBetterBinding(@NonNull LinearLayout rootView,
      @NonNull RenlatorTitleBar titleBarRoot) {
    this.rootView = rootView;
    this.titleBarRoot = titleBarRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstConsultBetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstConsultBetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_first_consult_better, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstConsultBetterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Other layouts bind this id as a plain View. Here the element must be a RenlatorTitleBar, or
      // the assignment fails with ClassCastException.
      id = R.id.title_bar_root;
      RenlatorTitleBar titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new ActivityFirstConsultBetterBinding((LinearLayout) rootView, titleBarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
