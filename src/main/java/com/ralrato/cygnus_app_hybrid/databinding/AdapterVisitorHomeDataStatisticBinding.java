/*
 * Binds the adapter_visitor_home_data_statistic layout: a ConstraintLayout root with a nested
 * ConstraintLayout, a RecyclerView, eight TextViews and two AppCompatTextViews. Both inflate
 * overloads go through bind, which performs twelve lookups once and builds the binding only if all
 * succeed, so every public field is non-null. Nothing here fills text or configures the list; the
 * binding only hands out references.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterVisitorHomeDataStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container. ViewBindings.findChildViewById calls findViewById on each child of the
   * root, so views sitting inside this container are still found by the other lookups.
   */
  @NonNull
  public final ConstraintLayout clHappines;

  @NonNull
  public final TextView dataTitle;

  /**
   * Returned as found; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvTestingList;

  @NonNull
  public final TextView tvAnxiety;

  @NonNull
  public final TextView tvAnxietyName;

  @NonNull
  public final TextView tvDataSource;

  @NonNull
  public final TextView tvHappines;

  @NonNull
  public final TextView tvHappinesPercent;

  @NonNull
  public final TextView tvSymptoms;

  @NonNull
  public final TextView tvSymptomsName;

  /**
   * Typed as AppCompatTextView, as is tvTitle, so the views with these IDs must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTestingMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Eight parameters share the TextView type, so swapping two of them would still compile. bind
   * passes its arguments in the order the fields are declared.
   */
  private AdapterVisitorHomeDataStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHappines, @NonNull TextView dataTitle,
      @NonNull RecyclerView rvTestingList, @NonNull TextView tvAnxiety,
      @NonNull TextView tvAnxietyName, @NonNull TextView tvDataSource, @NonNull TextView tvHappines,
      @NonNull TextView tvHappinesPercent, @NonNull TextView tvSymptoms,
      @NonNull TextView tvSymptomsName, @NonNull AppCompatTextView tvTestingMore,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clHappines = clHappines;
    this.dataTitle = dataTitle;
    this.rvTestingList = rvTestingList;
    this.tvAnxiety = tvAnxiety;
    this.tvAnxietyName = tvAnxietyName;
    this.tvDataSource = tvDataSource;
    this.tvHappines = tvHappines;
    this.tvHappinesPercent = tvHappinesPercent;
    this.tvSymptoms = tvSymptoms;
    this.tvSymptomsName = tvSymptomsName;
    this.tvTestingMore = tvTestingMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVisitorHomeDataStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches only when attachToParent is true; true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static AdapterVisitorHomeDataStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_visitor_home_data_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, from cl_happines to tv_title. For example, a layout lacking
   * tv_symptoms and tv_title fails naming tv_symptoms, the ninth check, and tv_title is never
   * looked up.
   */
  @NonNull
  public static AdapterVisitorHomeDataStatisticBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cl_happines;
      ConstraintLayout clHappines = ViewBindings.findChildViewById(rootView, id);
      if (clHappines == null) {
        break missingId;
      }

      id = R.id.data_title;
      TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.rv_testing_list;
      RecyclerView rvTestingList = ViewBindings.findChildViewById(rootView, id);
      if (rvTestingList == null) {
        break missingId;
      }

      id = R.id.tv_anxiety;
      TextView tvAnxiety = ViewBindings.findChildViewById(rootView, id);
      if (tvAnxiety == null) {
        break missingId;
      }

      id = R.id.tv_anxiety_name;
      TextView tvAnxietyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnxietyName == null) {
        break missingId;
      }

      id = R.id.tv_data_source;
      TextView tvDataSource = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSource == null) {
        break missingId;
      }

      id = R.id.tv_happines;
      TextView tvHappines = ViewBindings.findChildViewById(rootView, id);
      if (tvHappines == null) {
        break missingId;
      }

      id = R.id.tv_happines_percent;
      TextView tvHappinesPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvHappinesPercent == null) {
        break missingId;
      }

      id = R.id.tv_symptoms;
      TextView tvSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptoms == null) {
        break missingId;
      }

      id = R.id.tv_symptoms_name;
      TextView tvSymptomsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsName == null) {
        break missingId;
      }

      id = R.id.tv_testing_more;
      AppCompatTextView tvTestingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTestingMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new AdapterVisitorHomeDataStatisticBinding((ConstraintLayout) rootView, clHappines,
          dataTitle, rvTestingList, tvAnxiety, tvAnxietyName, tvDataSource, tvHappines,
          tvHappinesPercent, tvSymptoms, tvSymptomsName, tvTestingMore, tvTitle);
    }
    // id holds the ID of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
