/*
 * Wraps the inflated layout_face_view_pager layout, whose root is a LinearLayout, and gives typed
 * access to its EmojiIndicatorView and ViewPager. Both inflate overloads end in bind, which looks
 * up each child by ID under the given root and builds the instance. Callers then reach the child
 * views through the public fields and the root through getRoot().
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
import com.tencent.qcloud.tuikit.tuichat.classicui.component.EmojiIndicatorView;

public final class LayoutFaceViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final ViewPager itemFaceViewPager;

  private LayoutFaceViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiIndicatorView faceIndicator, @NonNull ViewPager itemFaceViewPager) {
    this.rootView = rootView;
    this.faceIndicator = faceIndicator;
    this.itemFaceViewPager = itemFaceViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is forced off
    // here and done by addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_face_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the last ID tried, so the message names the first missing view; face_indicator is checked
    // before item_face_viewPager.
    missingId: {
      id = R.id.face_indicator;
      EmojiIndicatorView faceIndicator = (EmojiIndicatorView) rootView.findViewById(id);
      if (faceIndicator == null) {
        break missingId;
      }

      id = R.id.item_face_viewPager;
      ViewPager itemFaceViewPager = (ViewPager) rootView.findViewById(id);
      if (itemFaceViewPager == null) {
        break missingId;
      }

      return new LayoutFaceViewPagerBinding((LinearLayout) rootView, faceIndicator,
          itemFaceViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
