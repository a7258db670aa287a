/*
 * Binds one intro page, a LinearLayout with a title, a text and a done button. AppIntroFragment's
 * pager adapter inflates it once per page holder and then sets the two texts and the button's
 * visibility on each bind. bind finds the three views in a fixed order and throws, naming the
 * first missing id.
 */
package com.nordabex.engvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordabex.engvid.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references to the views of one intro_app_design page.
 */
public final class IntroAppDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AppIntroFragment shows this button only on the last page and hides it with GONE on every other
   * page.
   */
  @NonNull
  public final MaterialButton introDone;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView introTitle;

  private IntroAppDesignBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton introDone, @NonNull TextView introText, @NonNull TextView introTitle) {
    this.rootView = rootView;
    this.introDone = introDone;
    this.introText = introText;
    this.introTitle = introTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroAppDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroAppDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this page's root. The pager's adapter passes
    // attachToParent false too, leaving the adding to RecyclerView.
    View root = inflater.inflate(R.layout.intro_app_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroAppDesignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Lookups run intro_done, intro_text, intro_title, so a page with none of them reports
    // intro_done.
    missingId: {
      id = R.id.intro_done;
      MaterialButton introDone = ViewBindings.findChildViewById(rootView, id);
      if (introDone == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      // Valid only if the page root is a LinearLayout.
      return new IntroAppDesignBinding((LinearLayout) rootView, introDone, introText, introTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
