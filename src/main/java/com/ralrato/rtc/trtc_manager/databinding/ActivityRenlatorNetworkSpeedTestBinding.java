/*
 * Gathers the views of the network speed test screen into one object, so callers reach them as
 * fields instead of repeating findViewById calls. Either inflate method builds the layout and
 * hands its root to bind. bind looks up fourteen child views by id in a fixed order and passes
 * them, with the root, to the private constructor. If any lookup returns null, bind stops there
 * and throws a NullPointerException naming that view's resource.
 */
package com.ralrato.rtc.trtc_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.RenlatorTitleBar;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.rtc.trtc_manager.R;

/**
 * Holds direct references to the views of the activity_renlator_network_speed_test layout so callers
 * need no repeated lookups. Every field is set once in the constructor and is non-null once bind
 * has succeeded.
 */
public final class ActivityRenlatorNetworkSpeedTestBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. bind casts the view it is given to
   * LinearLayoutCompat, so the layout's top element must be of that type or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The public fields are final and each comes from exactly one findViewById call in bind, so a
   * binding keeps pointing at the same view objects for its lifetime.
   */
  @NonNull
  public final ConstraintLayout conChecking;

  @NonNull
  public final ConstraintLayout conNetworkSummary;

  @NonNull
  public final ConstraintLayout conResult;

  @NonNull
  public final IconFontTextView icNetworkQuality;

  @NonNull
  public final ImageView ivCircleProgress;

  @NonNull
  public final LinearLayout linearNetworkParameters;

  @NonNull
  public final RenlatorTitleBar titleBar2;

  @NonNull
  public final TextView tvNetworkDesc;

  @NonNull
  public final TextView tvNetworkQuality;

  @NonNull
  public final TextView tvNetworkSuggestion;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvNetworkType2;

  @NonNull
  public final TextView tvTestFailure;

  @NonNull
  public final TextView tvTesting;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the
   * argument order in bind's return statement: several parameters share the TextView type, so
   * swapped arguments would still compile.
   */
  private ActivityRenlatorNetworkSpeedTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout conChecking, @NonNull ConstraintLayout conNetworkSummary,
      @NonNull ConstraintLayout conResult, @NonNull IconFontTextView icNetworkQuality,
      @NonNull ImageView ivCircleProgress, @NonNull LinearLayout linearNetworkParameters,
      @NonNull RenlatorTitleBar titleBar2, @NonNull TextView tvNetworkDesc,
      @NonNull TextView tvNetworkQuality, @NonNull TextView tvNetworkSuggestion,
      @NonNull TextView tvNetworkType, @NonNull TextView tvNetworkType2,
      @NonNull TextView tvTestFailure, @NonNull TextView tvTesting) {
    this.rootView = rootView;
    this.conChecking = conChecking;
    this.conNetworkSummary = conNetworkSummary;
    this.conResult = conResult;
    this.icNetworkQuality = icNetworkQuality;
    this.ivCircleProgress = ivCircleProgress;
    this.linearNetworkParameters = linearNetworkParameters;
    this.titleBar2 = titleBar2;
    this.tvNetworkDesc = tvNetworkDesc;
    this.tvNetworkQuality = tvNetworkQuality;
    this.tvNetworkSuggestion = tvNetworkSuggestion;
    this.tvNetworkType = tvNetworkType;
    this.tvNetworkType2 = tvNetworkType2;
    this.tvTestFailure = tvTestFailure;
    this.tvTesting = tvTesting;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityRenlatorNetworkSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
   * parent instead of the new root, and bind needs the new root. The parent is still passed so the
   * root gets layout params suited to it. When attachToParent is true the root is added by hand,
   * so parent must not be null in that case.
   */
  @NonNull
  public static ActivityRenlatorNetworkSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_renlator_network_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenlatorNetworkSpeedTestBinding bind(@NonNull View rootView) {
    // Set just before every lookup, so after a break it still holds the id that failed.
    int id;
    // Any null lookup in this labeled block jumps past the return to the throw below; control
    // reaches the constructor only when all fourteen views are found. For example, if con_checking
    // and tv_testing are both absent, only con_checking is reported, because the first break ends
    // the search.
    missingId: {
      id = R.id.con_checking;
      ConstraintLayout conChecking = rootView.findViewById(id);
      if (conChecking == null) {
        break missingId;
      }

      id = R.id.con_network_summary;
      ConstraintLayout conNetworkSummary = rootView.findViewById(id);
      if (conNetworkSummary == null) {
        break missingId;
      }

      id = R.id.con_result;
      ConstraintLayout conResult = rootView.findViewById(id);
      if (conResult == null) {
        break missingId;
      }

      id = R.id.ic_network_quality;
      IconFontTextView icNetworkQuality = rootView.findViewById(id);
      if (icNetworkQuality == null) {
        break missingId;
      }

      id = R.id.iv_circle_progress;
      ImageView ivCircleProgress = rootView.findViewById(id);
      if (ivCircleProgress == null) {
        break missingId;
      }

      id = R.id.linear_network_parameters;
      LinearLayout linearNetworkParameters = rootView.findViewById(id);
      if (linearNetworkParameters == null) {
        break missingId;
      }

      id = R.id.title_bar_2;
      RenlatorTitleBar titleBar2 = rootView.findViewById(id);
      if (titleBar2 == null) {
        break missingId;
      }

      id = R.id.tv_network_desc;
      TextView tvNetworkDesc = rootView.findViewById(id);
      if (tvNetworkDesc == null) {
        break missingId;
      }

      id = R.id.tv_network_quality;
      TextView tvNetworkQuality = rootView.findViewById(id);
      if (tvNetworkQuality == null) {
        break missingId;
      }

      id = R.id.tv_network_suggestion;
      TextView tvNetworkSuggestion = rootView.findViewById(id);
      if (tvNetworkSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      TextView tvNetworkType = rootView.findViewById(id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tv_network_type_2;
      TextView tvNetworkType2 = rootView.findViewById(id);
      if (tvNetworkType2 == null) {
        break missingId;
      }

      id = R.id.tv_test_failure;
      TextView tvTestFailure = rootView.findViewById(id);
      if (tvTestFailure == null) {
        break missingId;
      }

      id = R.id.tv_testing;
      TextView tvTesting = rootView.findViewById(id);
      if (tvTesting == null) {
        break missingId;
      }

      return new ActivityRenlatorNetworkSpeedTestBinding((LinearLayoutCompat) rootView, conChecking,
          conNetworkSummary, conResult, icNetworkQuality, ivCircleProgress,
          linearNetworkParameters, titleBar2, tvNetworkDesc, tvNetworkQuality, tvNetworkSuggestion,
          tvNetworkType, tvNetworkType2, tvTestFailure, tvTesting);
    }
    // getResourceName gives the full name in package:type/entry form, so the message points at the
    // layout id rather than a bare integer. It throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
