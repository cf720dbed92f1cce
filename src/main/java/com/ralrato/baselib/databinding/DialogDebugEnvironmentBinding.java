/*
 * Wraps the dialog_debug_environment layout, a ConstraintLayout root with an EditText, a Button
 * and two TextViews, so callers reach each child through a final field instead of repeated
 * lookups. Both inflate overloads route through bind. bind finds the four children by id in a
 * fixed order and either builds the holder or throws naming the missing id. Once built, the fields
 * never change.
 */
package com.ralrato.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.R;

public final class DialogDebugEnvironmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final Button tvDeter;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTestEnv;

  private DialogDebugEnvironmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull Button tvDeter, @NonNull TextView tvTest,
      @NonNull TextView tvTestEnv) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvDeter = tvDeter;
    this.tvTest = tvTest;
    this.tvTestEnv = tvTestEnv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root is created without parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the parent's layout
    // params. It also means bind receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_debug_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugEnvironmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_deter;
      Button tvDeter = (Button) rootView.findViewById(id);
      if (tvDeter == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = (TextView) rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_test_env;
      TextView tvTestEnv = (TextView) rootView.findViewById(id);
      if (tvTestEnv == null) {
        break missingId;
      }

      return new DialogDebugEnvironmentBinding((ConstraintLayout) rootView, etInput, tvDeter, tvTest,
          tvTestEnv);
    }
    // Reached only through a break. id then holds the first lookup that returned null, and
    // getResourceName renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
