/*
 * Binds the fragment_consultant_detail layout, whose root is a RelativeLayout, to a text view, a
 * FrameLayout container and an included layout. bind locates the include's root by id as a plain
 * View and hands it to NotificationConsultCantServiceBinding.bind. The llInclude field is
 * therefore a nested binding rather than a view. Lookups stop at the first absent id and throw
 * with its resource name.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentConsultantDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NotificationConsultCantServiceBinding llInclude;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final FrameLayout webviewContainer;

  private FragmentConsultantDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NotificationConsultCantServiceBinding llInclude, @NonNull TextView tvChoose,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.llInclude = llInclude;
    this.tvChoose = tvChoose;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching lets it supply the root's layout params. Attaching happens
    // in the addView below, so attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consultant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultantDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_include;
      // Kept as a plain View, since only the nested binding needs the include root's concrete
      // type.
      View llInclude = ViewBindings.findChildViewById(rootView, id);
      if (llInclude == null) {
        break missingId;
      }
      // Runs only after ll_include was found, so the nested bind never receives null. tv_choose
      // and webview_container are looked up only after it returns.
      NotificationConsultCantServiceBinding binding_llInclude = NotificationConsultCantServiceBinding.bind(llInclude);

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentConsultantDetailBinding((RelativeLayout) rootView, binding_llInclude, tvChoose,
          webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
