/*
 * Binds the activity_review_consult_target layout: a LinearLayout root holding a nested
 * LinearLayout, two TextViews and four ViewStubs, all exposed as typed final fields. inflate
 * creates the tree and bind resolves each child by id. bind either returns a complete holder or
 * throws an exception naming the first id that has no view. The stub fields are only the
 * placeholders themselves; inflating them, and keeping whatever views they produce, is left to the
 * caller.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityReviewConsultTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTarget;

  /**
   * A ViewStub removes itself from its parent when it is inflated, so after that this field no
   * longer points at a view in the tree. Keep the View that inflate() returns instead.
   */
  @NonNull
  public final ViewStub viewStubContent1;

  @NonNull
  public final ViewStub viewStubContent2;

  @NonNull
  public final ViewStub viewStubSetContent1;

  @NonNull
  public final ViewStub viewStubSetContent2;

  private ActivityReviewConsultTargetBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout llReview, @NonNull TextView tvFinish, @NonNull TextView tvTarget,
                                             @NonNull ViewStub viewStubContent1, @NonNull ViewStub viewStubContent2,
                                             @NonNull ViewStub viewStubSetContent1, @NonNull ViewStub viewStubSetContent2) {
    this.rootView = rootView;
    this.llReview = llReview;
    this.tvFinish = tvFinish;
    this.tvTarget = tvTarget;
    this.viewStubContent1 = viewStubContent1;
    this.viewStubContent2 = viewStubContent2;
    this.viewStubSetContent1 = viewStubSetContent1;
    this.viewStubSetContent2 = viewStubSetContent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewConsultTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewConsultTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the layout params without adding the
    // view. The manual addView that follows needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_review_consult_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewConsultTargetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in constructor order. The first one that returns null jumps past the return, so
    // the code below sees the id of that view.
    missingId: {
      id = R.id.ll_review;
      LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // bind must run before any stub is inflated. After that, the stub is gone from the tree and
      // this lookup either finds nothing or finds a non-ViewStub view under the same id.
      id = R.id.view_stub_content1;
      ViewStub viewStubContent1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubContent1 == null) {
        break missingId;
      }

      id = R.id.view_stub_content2;
      ViewStub viewStubContent2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubContent2 == null) {
        break missingId;
      }

      id = R.id.view_stub_set_content1;
      ViewStub viewStubSetContent1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSetContent1 == null) {
        break missingId;
      }

      id = R.id.view_stub_set_content2;
      ViewStub viewStubSetContent2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSetContent2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityReviewConsultTargetBinding((LinearLayout) rootView, llReview, tvFinish,
          tvTarget, viewStubContent1, viewStubContent2, viewStubSetContent1, viewStubSetContent2);
    }
    // Example: if only view_stub_set_content2 is missing, all six earlier lookups succeed. id ends
    // as R.id.view_stub_set_content2, and the exception text ends with id/view_stub_set_content2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
