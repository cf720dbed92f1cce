/*
 * Binds the layout R.layout.fragment_match_consultant_empty. inflate creates the view tree, then
 * bind finds the single RenlatorButton gb_to_match under the ConstraintLayout root and keeps both
 * in final fields. Callers attach the view from getRoot and reach the button through gbToMatch.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentMatchConsultantEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorButton gbToMatch;

  private FragmentMatchConsultantEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorButton gbToMatch) {
    this.rootView = rootView;
    this.gbToMatch = gbToMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchConsultantEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchConsultantEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so bind receives the layout root. Adding to parent is done
    // manually only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_consultant_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchConsultantEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still holding R.id.gb_to_match. The code after the block
    // turns that ID into its resource name for the exception message.
    missingId: {
      id = R.id.gb_to_match;
      RenlatorButton gbToMatch = ViewBindings.findChildViewById(rootView, id);
      if (gbToMatch == null) {
        break missingId;
      }

      return new FragmentMatchConsultantEmptyBinding((ConstraintLayout) rootView, gbToMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
