/*
 * Binds the nickname-editing layout. inflate builds the view tree from
 * R.layout.fragment_edit_nickname and hands its root to bind. bind looks up the TipEditText and
 * the RenlatorButton by ID and stores them with the ConstraintLayout root in final fields, so
 * callers read the widgets directly and show the view returned by getRoot. If either ID is absent,
 * bind throws instead of returning a partial binding.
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
import com.ralrato.baselib.widget.input.TipEditText;
import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentEditNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TipEditText etNickName;

  @NonNull
  public final RenlatorButton tvDone;

  private FragmentEditNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TipEditText etNickName, @NonNull RenlatorButton tvDone) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so the returned View is the layout root
    // rather than parent; a non-null parent still supplies layout params. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before the null check, so a break carries the first
    // missing ID out of the block. For example, if et_nick_name is found but tv_done is not, the
    // message names tv_done.
    missingId: {
      id = R.id.et_nick_name;
      TipEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.tv_done;
      RenlatorButton tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new FragmentEditNicknameBinding((ConstraintLayout) rootView, etNickName, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
