/*
 * Binds the adapter_consult_image layout, whose root is itself the single ImageView, so the
 * binding has no child lookups. bind checks the root for null and casts it; the inflate overloads
 * inflate unattached, optionally add the root to parent, then call bind.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding for the layout file {@code adapter_consult_image.xml}.
 */
@SuppressWarnings("all")
public final class AdapterConsultImageBinding implements ViewBinding {
  @NonNull private final ImageView rootView;

  /**
   * Same object as the root; bind assigns both from one cast of rootView.
   */
  @NonNull public final ImageView ivImg;

  private AdapterConsultImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConsultImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConsultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.adapter_consult_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConsultImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView ivImg = (ImageView) rootView;

    return new AdapterConsultImageBinding((ImageView) rootView, ivImg);
  }
}
