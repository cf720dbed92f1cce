/*
 * Binds the activity_search_consultant layout: a ConstraintLayout root with an input area, a
 * search EditText, a SearchConsultantHistoryView, a RecyclerView and several smaller views, each
 * exposed as a typed final field. inflate creates the tree and hands it to bind. bind resolves all
 * nine ids under the root and returns the holder, or throws naming the first id that has no view.
 * The binding only holds references; no listeners, adapters or text are set here.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;
import com.ralrato.cygnus_app_hybrid.ui.widget.SearchConsultantHistoryView;

public final class ActivitySearchConsultantBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final EditText etSearch;

  /**
   * A custom view from the app's ui.widget package. The XML element for history_view must be this
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SearchConsultantHistoryView historyView;

  @NonNull
  public final IconFontTextView iftClear;

  /**
   * Only the reference is stored. Setting the layout manager and adapter is left to the caller.
   */
  @NonNull
  public final RecyclerView rvConsultant;

  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvListHeader;

  /**
   * Typed ImageView even though its name starts with tv, so the XML element for tv_risk_hint must
   * be an ImageView.
   */
  @NonNull
  public final ImageView tvRiskHint;

  private ActivitySearchConsultantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull LinearLayout editContainer,
      @NonNull EditText etSearch, @NonNull SearchConsultantHistoryView historyView,
      @NonNull IconFontTextView iftClear, @NonNull RecyclerView rvConsultant,
      @NonNull IconFontTextView tvBack, @NonNull TextView tvListHeader,
      @NonNull ImageView tvRiskHint) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.editContainer = editContainer;
    this.etSearch = etSearch;
    this.historyView = historyView;
    this.iftClear = iftClear;
    this.rvConsultant = rvConsultant;
    this.tvBack = tvBack;
    this.tvListHeader = tvListHeader;
    this.tvRiskHint = tvRiskHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_search_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchConsultantBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block. id then names the view that was
    // missing, and the code after the block turns it into an exception.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      // Nesting is not checked: edit_container and et_search are each searched for from the root,
      // so they need only be somewhere beneath it.
      id = R.id.edit_container;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.history_view;
      SearchConsultantHistoryView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.ift_clear;
      IconFontTextView iftClear = ViewBindings.findChildViewById(rootView, id);
      if (iftClear == null) {
        break missingId;
      }

      id = R.id.rv_consultant;
      RecyclerView rvConsultant = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultant == null) {
        break missingId;
      }

      id = R.id.tv_back;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_list_header;
      TextView tvListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvListHeader == null) {
        break missingId;
      }

      id = R.id.tv_risk_hint;
      ImageView tvRiskHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskHint == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivitySearchConsultantBinding((ConstraintLayout) rootView, clInput, editContainer,
          etSearch, historyView, iftClear, rvConsultant, tvBack, tvListHeader, tvRiskHint);
    }
    // Example: if cl_input, edit_container and et_search are found but history_view is not, id
    // holds R.id.history_view here. The message ends with id/history_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
