/*
 * Holds typed references to the views of the playlist_fragment layout: app bar, tab layout, title
 * and description text, a RecyclerView, and a no-internet panel with a Lottie animation, two
 * headings and a try-again button. Both inflate overloads build the view tree and hand it to bind.
 * Bind looks up each child by id and throws on the first one that is absent. Only a complete set
 * reaches the private constructor, so every public field is non-null once a binding exists.
 */
package com.nordabex.engvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nordabex.engvid.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class PlaylistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView internetHeading;

  @NonNull
  public final LottieAnimationView internetLottie;

  @NonNull
  public final TextView internetSubHeading;

  @NonNull
  public final MaterialButton internetTryAgain;

  @NonNull
  public final LinearLayout noInternetCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  private PlaylistFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout coordinator, @NonNull TextView description,
      @NonNull TextView internetHeading, @NonNull LottieAnimationView internetLottie,
      @NonNull TextView internetSubHeading, @NonNull MaterialButton internetTryAgain,
      @NonNull LinearLayout noInternetCheck, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.description = description;
    this.internetHeading = internetHeading;
    this.internetLottie = internetLottie;
    this.internetSubHeading = internetSubHeading;
    this.internetTryAgain = internetTryAgain;
    this.noInternetCheck = noInternetCheck;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached.
   */
  @NonNull
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams for
    // that parent type while still returning the inflated root rather than the parent; attaching
    // is then done by hand. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.playlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // absent. For example, if description is missing, appbar has already passed, id holds
    // R.id.description, and the later views are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException before any
      // further lookup.
      LinearLayout coordinator = (LinearLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.internet_heading;
      TextView internetHeading = ViewBindings.findChildViewById(rootView, id);
      if (internetHeading == null) {
        break missingId;
      }

      id = R.id.internetLottie;
      LottieAnimationView internetLottie = ViewBindings.findChildViewById(rootView, id);
      if (internetLottie == null) {
        break missingId;
      }

      id = R.id.internet_sub_heading;
      TextView internetSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (internetSubHeading == null) {
        break missingId;
      }

      id = R.id.internet_try_again;
      MaterialButton internetTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (internetTryAgain == null) {
        break missingId;
      }

      id = R.id.no_internet_check;
      LinearLayout noInternetCheck = ViewBindings.findChildViewById(rootView, id);
      if (noInternetCheck == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast again for the private
      // rootView field.
      return new PlaylistFragmentBinding((LinearLayout) rootView, appbar, coordinator, description,
          internetHeading, internetLottie, internetSubHeading, internetTryAgain, noInternetCheck,
          recyclerView, tabLayout, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
