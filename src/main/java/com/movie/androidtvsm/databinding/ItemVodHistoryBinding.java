/*
 * Provides typed references into item_vod_history: under a LinearLayout root sit a LinearLayout
 * focus_root, a TextView time_at, an ImageView vod_logo and a TextView vod_name. The inflate
 * overloads build the tree and call bind. bind finds these four in a fixed order and builds the
 * binding only when all are present; otherwise it throws with the first missing id's resource
 * name.
 */
package com.movie.androidtvsm.databinding;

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

import com.movie.androidtvsm.R;

public final class ItemVodHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants, so it is a different view from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout focusRoot;

  @NonNull
  public final TextView timeAt;

  @NonNull
  public final ImageView vodLogo;

  @NonNull
  public final TextView vodName;

  private ItemVodHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout focusRoot,
      @NonNull TextView timeAt, @NonNull ImageView vodLogo, @NonNull TextView vodName) {
    this.rootView = rootView;
    this.focusRoot = focusRoot;
    this.timeAt = timeAt;
    this.vodLogo = vodLogo;
    this.vodName = vodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching so the returned view is the item root; when attachToParent
    // is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_vod_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If time_at is absent, focus_root is found, id becomes R.id.time_at, the lookup returns null
    // and the break skips vod_logo and vod_name.
    missingId: {
      id = R.id.focus_root;
      LinearLayout focusRoot = ViewBindings.findChildViewById(rootView, id);
      if (focusRoot == null) {
        break missingId;
      }

      id = R.id.time_at;
      TextView timeAt = ViewBindings.findChildViewById(rootView, id);
      if (timeAt == null) {
        break missingId;
      }

      id = R.id.vod_logo;
      ImageView vodLogo = ViewBindings.findChildViewById(rootView, id);
      if (vodLogo == null) {
        break missingId;
      }

      id = R.id.vod_name;
      TextView vodName = ViewBindings.findChildViewById(rootView, id);
      if (vodName == null) {
        break missingId;
      }

      return new ItemVodHistoryBinding((LinearLayout) rootView, focusRoot, timeAt, vodLogo,
          vodName);
    }
    // Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
