/*
 * Binds the adapter_recommend_consultant_empty_new layout by locating its five RenlatorUIBaseItem
 * rows under the root. The inflate overloads create the view tree and hand it to bind. bind alone
 * does the lookups, in the fixed order tv_all_consultant, tv_choose_assistant, tv_choose_how,
 * tv_choose_other, tv_choose_rematch. It returns a binding only when all five exist.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Typed access to adapter_recommend_consultant_empty_new: a NestedScrollView root with five
 * RenlatorUIBaseItem rows.
 */
public final class AdapterRecommendConsultantEmptyNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each row field is non-null once the constructor runs, because bind never constructs the
   * binding while any lookup is missing.
   */
  @NonNull
  public final RenlatorUIBaseItem tvAllConsultant;

  @NonNull
  public final RenlatorUIBaseItem tvChooseAssistant;

  @NonNull
  public final RenlatorUIBaseItem tvChooseHow;

  @NonNull
  public final RenlatorUIBaseItem tvChooseOther;

  @NonNull
  public final RenlatorUIBaseItem tvChooseRematch;

  private AdapterRecommendConsultantEmptyNewBinding(@NonNull NestedScrollView rootView,
      @NonNull RenlatorUIBaseItem tvAllConsultant, @NonNull RenlatorUIBaseItem tvChooseAssistant,
      @NonNull RenlatorUIBaseItem tvChooseHow, @NonNull RenlatorUIBaseItem tvChooseOther,
      @NonNull RenlatorUIBaseItem tvChooseRematch) {
    this.rootView = rootView;
    this.tvAllConsultant = tvAllConsultant;
    this.tvChooseAssistant = tvChooseAssistant;
    this.tvChooseHow = tvChooseHow;
    this.tvChooseOther = tvChooseOther;
    this.tvChooseRematch = tvChooseRematch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecommendConsultantEmptyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendConsultantEmptyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while leaving attachment to the
    // addView below. With attachToParent true, parent must be non-null there.
    View root = inflater.inflate(R.layout.adapter_recommend_consultant_empty_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendConsultantEmptyNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if tv_all_consultant
      // and tv_choose_assistant are found but tv_choose_how is absent, id holds R.id.tv_choose_how
      // when the block is left, and the last two ids are never checked.
      id = R.id.tv_all_consultant;
      RenlatorUIBaseItem tvAllConsultant = ViewBindings.findChildViewById(rootView, id);
      if (tvAllConsultant == null) {
        break missingId;
      }

      id = R.id.tv_choose_assistant;
      RenlatorUIBaseItem tvChooseAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAssistant == null) {
        break missingId;
      }

      id = R.id.tv_choose_how;
      RenlatorUIBaseItem tvChooseHow = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseHow == null) {
        break missingId;
      }

      id = R.id.tv_choose_other;
      RenlatorUIBaseItem tvChooseOther = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOther == null) {
        break missingId;
      }

      id = R.id.tv_choose_rematch;
      RenlatorUIBaseItem tvChooseRematch = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRematch == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so the layout's root must be that type or a
      // subclass; otherwise the cast throws ClassCastException.
      return new AdapterRecommendConsultantEmptyNewBinding((NestedScrollView) rootView,
          tvAllConsultant, tvChooseAssistant, tvChooseHow, tvChooseOther, tvChooseRematch);
    }
    // Resolves the id to its full resource name, including package and type, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
