/*
 * Binds R.layout.fragment_visitor_person_center to typed fields under a LinearLayout root. Both
 * inflate overloads lead to bind, which fetches each child by id one after another and only then
 * builds the binding through the private constructor. The first absent id ends the search and is
 * reported by resource name in a NullPointerException, so a partly bound instance never exists.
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

import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Holds the views of R.layout.fragment_visitor_person_center: eleven RenlatorUIBaseItem rows and a
 * title. All are required.
 */
public final class FragmentVisitorPersonCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RenlatorUIBaseItem itemAboutUs;

  @NonNull
  public final RenlatorUIBaseItem itemAccountSecurity;

  @NonNull
  public final RenlatorUIBaseItem itemAddressBook;

  @NonNull
  public final RenlatorUIBaseItem itemAuthentication;

  @NonNull
  public final RenlatorUIBaseItem itemConsultingService;

  @NonNull
  public final RenlatorUIBaseItem itemContentAuthorization;

  @NonNull
  public final RenlatorUIBaseItem itemCoupons;

  @NonNull
  public final RenlatorUIBaseItem itemHelpCenter;

  @NonNull
  public final RenlatorUIBaseItem itemInvoteCode;

  @NonNull
  public final RenlatorUIBaseItem itemLogout;

  @NonNull
  public final RenlatorUIBaseItem itemProfile;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. The constructor relies on every
   * argument being non-null because bind has checked each one first.
   */
  private FragmentVisitorPersonCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RenlatorUIBaseItem itemAboutUs, @NonNull RenlatorUIBaseItem itemAccountSecurity,
      @NonNull RenlatorUIBaseItem itemAddressBook, @NonNull RenlatorUIBaseItem itemAuthentication,
      @NonNull RenlatorUIBaseItem itemConsultingService,
      @NonNull RenlatorUIBaseItem itemContentAuthorization, @NonNull RenlatorUIBaseItem itemCoupons,
      @NonNull RenlatorUIBaseItem itemHelpCenter, @NonNull RenlatorUIBaseItem itemInvoteCode,
      @NonNull RenlatorUIBaseItem itemLogout, @NonNull RenlatorUIBaseItem itemProfile,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemAboutUs = itemAboutUs;
    this.itemAccountSecurity = itemAccountSecurity;
    this.itemAddressBook = itemAddressBook;
    this.itemAuthentication = itemAuthentication;
    this.itemConsultingService = itemConsultingService;
    this.itemContentAuthorization = itemContentAuthorization;
    this.itemCoupons = itemCoupons;
    this.itemHelpCenter = itemHelpCenter;
    this.itemInvoteCode = itemInvoteCode;
    this.itemLogout = itemLogout;
    this.itemProfile = itemProfile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentVisitorPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the view gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so root stays the inflated LinearLayout and
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_visitor_person_center, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorPersonCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and is the only value that survives the labeled break, so
    // it always names the view that failed. For example, if item_coupons is absent, id holds
    // R.id.item_coupons at the throw, and the five later ids are never checked.
    missingId: {
      id = R.id.item_about_us;
      // The result type is inferred from the variable. A view with this id that is not a
      // RenlatorUIBaseItem throws ClassCastException rather than the missing-view error.
      RenlatorUIBaseItem itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_account_security;
      RenlatorUIBaseItem itemAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountSecurity == null) {
        break missingId;
      }

      id = R.id.item_address_book;
      RenlatorUIBaseItem itemAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressBook == null) {
        break missingId;
      }

      id = R.id.item_authentication;
      RenlatorUIBaseItem itemAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthentication == null) {
        break missingId;
      }

      id = R.id.item_consulting_service;
      RenlatorUIBaseItem itemConsultingService = ViewBindings.findChildViewById(rootView, id);
      if (itemConsultingService == null) {
        break missingId;
      }

      id = R.id.item_content_authorization;
      RenlatorUIBaseItem itemContentAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (itemContentAuthorization == null) {
        break missingId;
      }

      id = R.id.item_coupons;
      RenlatorUIBaseItem itemCoupons = ViewBindings.findChildViewById(rootView, id);
      if (itemCoupons == null) {
        break missingId;
      }

      id = R.id.item_help_center;
      RenlatorUIBaseItem itemHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemHelpCenter == null) {
        break missingId;
      }

      id = R.id.item_invote_code;
      RenlatorUIBaseItem itemInvoteCode = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoteCode == null) {
        break missingId;
      }

      id = R.id.item_logout;
      RenlatorUIBaseItem itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_profile;
      RenlatorUIBaseItem itemProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemProfile == null) {
        break missingId;
      }

      // tv_title is looked up last, so it is reported missing only when every RenlatorUIBaseItem
      // before it was found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here, not the missing-view error, when the root is not a
      // LinearLayout; this cast runs only after all lookups succeed.
      return new FragmentVisitorPersonCenterBinding((LinearLayout) rootView, itemAboutUs,
          itemAccountSecurity, itemAddressBook, itemAuthentication, itemConsultingService,
          itemContentAuthorization, itemCoupons, itemHelpCenter, itemInvoteCode, itemLogout,
          itemProfile, tvTitle);
    }
    // Only the first missing id is named. If several views are absent, each later one surfaces
    // only after the earlier one is present.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers never get a null binding to test.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
