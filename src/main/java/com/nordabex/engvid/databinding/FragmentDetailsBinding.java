/*
 * Binds the fragment_details layout: two floating buttons, the title and time texts, a loading
 * text and a YouTubePlayerView from the android-youtube-player library. bind checks six ids in
 * turn under the CoordinatorLayout root and either returns a binding with every field set or
 * throws, naming the first missing id. parentView needs no lookup because it is the root itself.
 * Both details screens get the same fields from this one class.
 */
package com.nordabex.engvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordabex.engvid.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Holds typed references to the views of the fragment_details layout, shared by both details screens.
 */
public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final FloatingActionButton fabFav;

  /**
   * The same object as rootView, exposed as a public field, since getRoot is the only other way to
   * reach it.
   */
  @NonNull
  public final CoordinatorLayout parentView;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoTime;

  /**
   * A TextView, so it is handled as text like videoName and videoTime.
   */
  @NonNull
  public final TextView webviewLoader;

  /**
   * The embedded player view. Like the other fields, it is never null after bind.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fabClose, @NonNull FloatingActionButton fabFav, @NonNull CoordinatorLayout parentView, @NonNull TextView videoName, @NonNull TextView videoTime, @NonNull TextView webviewLoader, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.fabClose = fabClose;
    this.fabFav = fabFav;
    this.parentView = parentView;
    this.videoName = videoName;
    this.videoTime = videoTime;
    this.webviewLoader = webviewLoader;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root. parent is used only for layout
    // params and, when asked, for the later addView.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The lookup order is fab_close, fab_fav, video_name, video_time, webview_loader,
    // youtube_player_view. If both fab_fav and video_time are absent, the error names fab_fav.
    missingId: {
      id = R.id.fab_close;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.fab_fav;
      FloatingActionButton fabFav = ViewBindings.findChildViewById(rootView, id);
      if (fabFav == null) {
        break missingId;
      }

      // A cast rather than a lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before the text views are searched.
      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      id = R.id.video_name;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.webview_loader;
      TextView webviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoader == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // rootView and parentView are passed the same object.
      return new FragmentDetailsBinding((CoordinatorLayout) rootView, fabClose, fabFav, parentView, videoName, videoTime, webviewLoader, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
