/*
 * Binds the fragment_face resource, whose LinearLayout root holds a ViewPager and a LinearLayout,
 * both found by ID. inflate inflates the layout and calls bind, which fails with a
 * NullPointerException naming the first ID it cannot find.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class FragmentFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager faceGroupViewPager;

  /**
   * Found by findViewById, which also matches the root itself if the root carries the
   * face_view_group ID.
   */
  @NonNull
  public final LinearLayout faceViewGroup;

  private FragmentFaceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager faceGroupViewPager, @NonNull LinearLayout faceViewGroup) {
    this.rootView = rootView;
    this.faceGroupViewPager = faceGroupViewPager;
    this.faceViewGroup = faceViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the root's layout parameters. Attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one missing.
    int id;
    missingId: {
      id = R.id.face_group_viewPager;
      ViewPager faceGroupViewPager = rootView.findViewById(id);
      if (faceGroupViewPager == null) {
        break missingId;
      }

      id = R.id.face_view_group;
      LinearLayout faceViewGroup = rootView.findViewById(id);
      if (faceViewGroup == null) {
        break missingId;
      }

      // Both lookups succeeded. The root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentFaceBinding((LinearLayout) rootView, faceGroupViewPager, faceViewGroup);
    }
    // id holds face_group_viewPager if the pager is missing, and face_view_group otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
