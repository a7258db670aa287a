/*
 * Holds typed references to the views of the playlist_load_state_footer layout: a retry Button, an
 * error TextView and a WebView inside a LinearLayout root. The inflate overloads create the tree
 * and pass it to bind. Bind finds the three children by id in order and throws
 * NullPointerException naming the first one missing; otherwise it wraps them in a new binding.
 */
package com.nordabex.engvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordabex.engvid.R;

public final class PlaylistLoadStateFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView tvError;

  /**
   * Typed as WebView, so the layout's view with this id must be a WebView or a subclass of it.
   */
  @NonNull
  public final WebView webviewLoader;

  private PlaylistLoadStateFooterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull TextView tvError, @NonNull WebView webviewLoader) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.tvError = tvError;
    this.webviewLoader = webviewLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take matching LayoutParams, while false keeps the returned view
    // as the footer root; attaching happens only if the flag asks, and then parent cannot be null.
    View root = inflater.inflate(R.layout.playlist_load_state_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistLoadStateFooterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The id is set before each lookup, so breaking out leaves id pointing at the view that could
    // not be found.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.webview_loader;
      WebView webviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PlaylistLoadStateFooterBinding((LinearLayout) rootView, btnRetry, tvError,
          webviewLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
