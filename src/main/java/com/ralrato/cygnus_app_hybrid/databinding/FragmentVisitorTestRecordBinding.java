/*
 * Binds the fragment_visitor_test_record layout, whose root is a RecyclerView that also serves as
 * the only bound view. Both inflate methods end in bind, which checks the root for null and casts
 * it without any id lookup.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

import java.util.Objects;

public final class FragmentVisitorTestRecordBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvData;

  private FragmentVisitorTestRecordBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_visitor_test_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorTestRecordBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView for a null root.
    Objects.requireNonNull(rootView, "rootView");
    // rvData and the root are one object, so getRoot and rvData return the same RecyclerView. A
    // root of any other type throws ClassCastException here.
    RecyclerView rvData = (RecyclerView) rootView;

    return new FragmentVisitorTestRecordBinding((RecyclerView) rootView, rvData);
  }
}
