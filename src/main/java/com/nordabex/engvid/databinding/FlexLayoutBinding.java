/*
 * Binds the category screen's layout: the bookmark and dashboard buttons and the FlexboxLayout
 * that holds one button per teacher. bind finds the three views under the LinearLayout root in a
 * fixed order and throws on the first one missing. Both inflate overloads build the layout and
 * pass its root to bind.
 */
package com.nordabex.engvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordabex.engvid.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references to the views of the flex_layout layout: the teacher buttons and the two header buttons.
 */
public final class FlexLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBookmark;

  /**
   * The container that the teacher buttons are added to. The start test reads its children, in
   * order, as the list of teachers.
   */
  @NonNull
  public final FlexboxLayout flexboxLayoutAmount;

  @NonNull
  public final MaterialButton menuDashboard;

  private FlexLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBookmark, @NonNull FlexboxLayout flexboxLayoutAmount, @NonNull MaterialButton menuDashboard) {
    this.rootView = rootView;
    this.btnBookmark = btnBookmark;
    this.flexboxLayoutAmount = flexboxLayoutAmount;
    this.menuDashboard = menuDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent and still
    // returns the layout root. Adding it to parent is a separate step.
    View root = inflater.inflate(R.layout.flex_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The order is btn_bookmark, flexbox_layout_amount, then menu_dashboard. Only the first id
    // missing in that order appears in the exception.
    missingId: {
      id = R.id.btn_bookmark;
      MaterialButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.flexbox_layout_amount;
      FlexboxLayout flexboxLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayoutAmount == null) {
        break missingId;
      }

      id = R.id.menu_dashboard;
      MaterialButton menuDashboard = ViewBindings.findChildViewById(rootView, id);
      if (menuDashboard == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a LinearLayout.
      return new FlexLayoutBinding((LinearLayout) rootView, btnBookmark, flexboxLayoutAmount, menuDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
