/*
 * Binds the country picker layout: a search field, a search icon, and an included picker whose own
 * views are bound by PickerUiBinding. bind walks the required ids in order and throws on the first
 * one missing. The root LinearLayout is reused as the rlHolder field instead of being looked up.
 * The nested binding is created inside bind, so one call yields typed access to both levels.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityCountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchKeyword;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout rlHolder;

  @NonNull
  public final IconFontTextView tvSearch;

  /**
   * Binding for the included layout, built from the view found under your_id.
   */
  @NonNull
  public final PickerUiBinding yourId;

  private ActivityCountryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchKeyword, @NonNull LinearLayout rlHolder,
      @NonNull IconFontTextView tvSearch, @NonNull PickerUiBinding yourId) {
    this.rootView = rootView;
    this.etSearchKeyword = etSearchKeyword;
    this.rlHolder = rlHolder;
    this.tvSearch = tvSearch;
    this.yourId = yourId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryPickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_search_keyword;
      EditText etSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, because findChildViewById searches the root's
      // children and would not match the root's own id.
      LinearLayout rlHolder = (LinearLayout) rootView;

      id = R.id.tv_search;
      IconFontTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.your_id;
      // Kept as a plain View because it is the root of the included layout, which is wrapped in
      // the next step.
      View yourId = ViewBindings.findChildViewById(rootView, id);
      if (yourId == null) {
        break missingId;
      }
      // Delegates to PickerUiBinding.bind to check and wrap the included layout's children; any
      // failure there comes from that method, not from this block.
      PickerUiBinding binding_yourId = PickerUiBinding.bind(yourId);

      return new ActivityCountryPickerBinding((LinearLayout) rootView, etSearchKeyword, rlHolder,
          tvSearch, binding_yourId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
