/*
 * Holds typed references to the views of the search-message activity layout so callers avoid
 * repeated ID lookups. Callers get an instance from inflate, which inflates the layout and hands
 * the root to bind, or call bind on a root that is already inflated. bind looks up seven views by
 * ID and either returns a binding holding all of them or throws with the first missing ID, so a
 * binding never has a null field.
 */
package com.renlator.timkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlator.timkit.R;
import com.ralrato.baselib.widget.IconFontTextView;

public final class ActivitySearchMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IconFontTextView iftClear;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull LinearLayout editContainer,
      @NonNull EditText etSearch, @NonNull IconFontTextView iftClear,
      @NonNull RecyclerView rvMessage, @NonNull IconFontTextView tvBack,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.editContainer = editContainer;
    this.etSearch = etSearch;
    this.iftClear = iftClear;
    this.rvMessage = rvMessage;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes become LayoutParams
    // for parent while attaching is left to the next step. attachToParent true therefore needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_search_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMessageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_input;
      // findViewById searches rootView itself and all its descendants, so a view nested deep in
      // the tree is still found.
      ConstraintLayout clInput = rootView.findViewById(id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.edit_container;
      LinearLayout editContainer = rootView.findViewById(id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ift_clear;
      IconFontTextView iftClear = rootView.findViewById(id);
      if (iftClear == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tv_back;
      IconFontTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all seven views were found.
      return new ActivitySearchMessageBinding((ConstraintLayout) rootView, clInput, editContainer,
          etSearch, iftClear, rvMessage, tvBack, tvCancel);
    }
    // Reached only through a break, so id still holds the resource whose lookup returned null.
    // getResourceName gives it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
