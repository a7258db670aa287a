/*
 * Binds the bookmarks list layout. bind finds the empty-state text and the RecyclerView under the
 * FrameLayout root and wraps them, or throws naming the first one that is missing. Both inflate
 * overloads end in the same bind, so a binding from either has every field set.
 */
package com.nordabex.engvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordabex.engvid.R;

/**
 * Holds typed references to the views of the fav_list layout: the bookmarks and the view shown when there are none.
 */
public final class FavListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The text view for the case with no bookmarks. Like every public field here, it is never null
   * once bind returns.
   */
  @NonNull
  public final TextView emptyStateView;

  @NonNull
  public final RecyclerView recyclerView;

  private FavListBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyStateView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is its own root. That root is
    // then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fav_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The lookup order is empty_state_view, then recyclerView. findChildViewById searches below
    // the root, so the root itself never matches either id.
    missingId: {
      id = R.id.empty_state_view;
      TextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FavListBinding((FrameLayout) rootView, emptyStateView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
