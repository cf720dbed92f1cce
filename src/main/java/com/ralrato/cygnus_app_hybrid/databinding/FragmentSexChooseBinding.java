/*
 * Binds the gender-choice layout, R.layout.fragment_sex_choose. inflate builds the tree, and bind
 * finds four TextViews under the ConstraintLayout root and stores them in final fields for callers
 * to read. If any of the four is absent, no binding is returned and a NullPointerException names
 * the first missing ID.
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

public final class FragmentSexChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvSecret;

  private FragmentSexChooseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFemale,
      @NonNull TextView tvHello, @NonNull TextView tvMale, @NonNull TextView tvSecret) {
    this.rootView = rootView;
    this.tvFemale = tvFemale;
    this.tvHello = tvHello;
    this.tvMale = tvMale;
    this.tvSecret = tvSecret;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root rather than parent. Attaching is
    // done by hand only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sex_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go female, hello, male, secret, with id updated before each. If tv_hello and
    // tv_secret are both absent, the break happens at tv_hello and the message names only that
    // one. Later lookups are skipped.
    missingId: {
      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      return new FragmentSexChooseBinding((ConstraintLayout) rootView, tvFemale, tvHello, tvMale,
          tvSecret);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
