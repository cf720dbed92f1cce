/*
 * Binds the rv_consult_detail_certificate_item layout, a LinearLayout root with two TextViews
 * exposed as final fields. The inflate overloads inflate the layout, optionally attach it to a
 * parent, and pass the root to bind. bind looks up both text views by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class RvConsultDetailCertificateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCertificateName;

  @NonNull
  public final TextView tvCertificateNo;

  private RvConsultDetailCertificateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCertificateName, @NonNull TextView tvCertificateNo) {
    this.rootView = rootView;
    this.tvCertificateName = tvCertificateName;
    this.tvCertificateNo = tvCertificateNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvConsultDetailCertificateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvConsultDetailCertificateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false a given parent only sets layout params; addView attaches the root and
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.rv_consult_detail_certificate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvConsultDetailCertificateItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // The name view is checked first: if both are missing, only tv_certificate_name appears in the
    // message, ending in package:id/tv_certificate_name.
    missingId: {
      id = R.id.tv_certificate_name;
      TextView tvCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateName == null) {
        break missingId;
      }

      id = R.id.tv_certificate_no;
      TextView tvCertificateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RvConsultDetailCertificateItemBinding((LinearLayout) rootView, tvCertificateName,
          tvCertificateNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
