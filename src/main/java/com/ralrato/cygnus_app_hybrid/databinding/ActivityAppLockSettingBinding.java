/*
 * Gives typed access to the activity_app_lock_setting layout: an image, a radio group with four
 * radio buttons and a title text. Inflating through either inflate method ends in bind, which
 * finds each view by ID in a fixed order. It throws on the first one that is absent, and otherwise
 * it builds the object through the private constructor. The fields are final and non-null after
 * construction, and getRoot returns the LinearLayout root.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Each field is a view that the layout owns. This object only keeps references to them, so every
 * field and getRoot return views from the same inflated tree.
 */
public final class ActivityAppLockSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnable;

  /**
   * Because the buttons and radioGroupFrequency are separate fields, callers can reach a single
   * button without searching the group's children.
   */
  @NonNull
  public final RadioButton radio1Min;

  @NonNull
  public final RadioButton radio3Min;

  @NonNull
  public final RadioButton radio5Min;

  @NonNull
  public final RadioButton radioAlways;

  @NonNull
  public final RadioGroup radioGroupFrequency;

  @NonNull
  public final TextView tvFrequencyTitle;

  private ActivityAppLockSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnable,
      @NonNull RadioButton radio1Min, @NonNull RadioButton radio3Min,
      @NonNull RadioButton radio5Min, @NonNull RadioButton radioAlways,
      @NonNull RadioGroup radioGroupFrequency, @NonNull TextView tvFrequencyTitle) {
    this.rootView = rootView;
    this.ivEnable = ivEnable;
    this.radio1Min = radio1Min;
    this.radio3Min = radio3Min;
    this.radio5Min = radio5Min;
    this.radioAlways = radioAlways;
    this.radioGroupFrequency = radioGroupFrequency;
    this.tvFrequencyTitle = tvFrequencyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root that the caller adds to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root view, which bind needs as its starting
    // point.
    View root = inflater.inflate(R.layout.activity_app_lock_setting, parent, false);
    // A true flag with a null parent fails when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLockSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, naming its ID.
    int id;
    // The lookups search the views under the root, so the radio buttons are found whether or not
    // they sit inside the radio group. Buttons are checked before the group, so a missing
    // radio_3_min is reported ahead of a missing radio_group_frequency.
    missingId: {
      id = R.id.iv_enable;
      ImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.radio_1_min;
      RadioButton radio1Min = ViewBindings.findChildViewById(rootView, id);
      if (radio1Min == null) {
        break missingId;
      }

      id = R.id.radio_3_min;
      RadioButton radio3Min = ViewBindings.findChildViewById(rootView, id);
      if (radio3Min == null) {
        break missingId;
      }

      id = R.id.radio_5_min;
      RadioButton radio5Min = ViewBindings.findChildViewById(rootView, id);
      if (radio5Min == null) {
        break missingId;
      }

      id = R.id.radio_always;
      RadioButton radioAlways = ViewBindings.findChildViewById(rootView, id);
      if (radioAlways == null) {
        break missingId;
      }

      id = R.id.radio_group_frequency;
      RadioGroup radioGroupFrequency = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFrequency == null) {
        break missingId;
      }

      id = R.id.tv_frequency_title;
      TextView tvFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTitle == null) {
        break missingId;
      }

      // This is reached only when all seven views exist. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAppLockSettingBinding((LinearLayout) rootView, ivEnable, radio1Min,
          radio3Min, radio5Min, radioAlways, radioGroupFrequency, tvFrequencyTitle);
    }
    // The id from the last lookup is the one that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
