/*
 * Holds typed references to the views of the playlist_layout layout: a MaterialCardView root
 * containing an add button, a LinearLayout, an image, and date, name and price text. The inflate
 * overloads build that tree and pass it to bind. Bind resolves the six children by id in a fixed
 * order and throws NullPointerException naming the first one missing. Only when all are found does
 * it call the private constructor.
 */
package com.nordabex.engvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordabex.engvid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PlaylistLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final LinearLayout clickListenerItem;

  @NonNull
  public final TextView productDate;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Declared as MaterialTextView rather than TextView, so the layout's view with this id must be
   * that type or the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView productPrice;

  private PlaylistLayoutBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnAdd,
      @NonNull LinearLayout clickListenerItem, @NonNull TextView productDate,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull MaterialTextView productPrice) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clickListenerItem = clickListenerItem;
    this.productDate = productDate;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card LayoutParams suited to parent, for
    // example a RecyclerView, while returning the card itself. Adding it is left to the caller's
    // flag, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.playlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first gap. For example, a missing product_image
    // ends the block before product_name and product_price are checked, and the error reports
    // product_image.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.clickListenerItem;
      LinearLayout clickListenerItem = ViewBindings.findChildViewById(rootView, id);
      if (clickListenerItem == null) {
        break missingId;
      }

      id = R.id.productDate;
      TextView productDate = ViewBindings.findChildViewById(rootView, id);
      if (productDate == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      MaterialTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new PlaylistLayoutBinding((MaterialCardView) rootView, btnAdd, clickListenerItem,
          productDate, productImage, productName, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
