/*
 * Wraps the recommended-consultant item layout so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate overload creates the view tree and hands it to bind,
 * which finds each required child by ID and builds the object. bind can also be called on a tree
 * that was inflated elsewhere. The fields are final and set once in the private constructor, so a
 * binding keeps pointing at the one tree it was built from.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterHomepageRecommendConsultantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind takes it by casting the root rather than by a child lookup.
     */
    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final ShapeableImageView ivConsultantCard;

    @NonNull
    public final ImageView ivConsultantLabel;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final AppCompatTextView tvConsultantName;

    private AdapterHomepageRecommendConsultantBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLayout, @NonNull ShapeableImageView ivConsultantCard,
            @NonNull ImageView ivConsultantLabel, @NonNull LinearLayout llParent,
            @NonNull AppCompatTextView tvConsultantName) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.ivConsultantCard = ivConsultantCard;
        this.ivConsultantLabel = ivConsultantLabel;
        this.llParent = llParent;
        this.tvConsultantName = tvConsultantName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomepageRecommendConsultantBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached; the caller adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomepageRecommendConsultantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The inflater still uses parent
        // to build layout params for the root and returns the root itself, and the addView below
        // does the attaching. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.adapter_homepage_recommend_consultant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomepageRecommendConsultantBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // was not found, which skips the constructor and falls through to the exception. Lookups
        // run card, label, parent, name, so when several are missing only the first one in that
        // order is reported.
        missingId: {
            // The root is not one of its own children, so it is taken by cast instead of being
            // searched for; a root of another type throws ClassCastException here.
            ConstraintLayout clLayout = (ConstraintLayout) rootView;

            id = R.id.iv_consultant_card;
            ShapeableImageView ivConsultantCard = ViewBindings.findChildViewById(rootView, id);
            if (ivConsultantCard == null) {
                break missingId;
            }

            id = R.id.iv_consultant_label;
            ImageView ivConsultantLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivConsultantLabel == null) {
                break missingId;
            }

            id = R.id.ll_parent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.tv_consultant_name;
            AppCompatTextView tvConsultantName = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultantName == null) {
                break missingId;
            }

            return new AdapterHomepageRecommendConsultantBinding((ConstraintLayout) rootView, clLayout,
                    ivConsultantCard, ivConsultantLabel, llParent, tvConsultantName);
        }
        // Resolves the failed numeric ID to its resource name, so the exception says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
