/*
 * Binds the panel_player layout to 11 typed view fields, including an LwSlider, a Switch with its
 * enclosing box and several TextViews. Both inflate overloads inflate detached and then pass the
 * root to bind, which alone creates instances. bind checks the views one by one in declaration
 * order and throws a NullPointerException naming the first absent id.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtv.view.LwSlider;
import com.movie.androidtvsm.R;

public final class PanelPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TextView episode;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final TextView rate;

  @NonNull
  public final LinearLayout row2;

  /**
   * The generic lookup types this as LwSlider without an explicit check, so a view of another
   * class under the slider id fails with ClassCastException.
   */
  @NonNull
  public final LwSlider slider;

  /**
   * The Switch and switchPassthroughBox come from separate ids and are checked separately, so
   * either can be the one reported missing.
   */
  @NonNull
  public final Switch switchPassthrough;

  @NonNull
  public final LinearLayout switchPassthroughBox;

  @NonNull
  public final TextView timeCur;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView yuan;

  private PanelPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSetting,
      @NonNull TextView episode, @NonNull ImageView playOrPause, @NonNull TextView rate,
      @NonNull LinearLayout row2, @NonNull LwSlider slider, @NonNull Switch switchPassthrough,
      @NonNull LinearLayout switchPassthroughBox, @NonNull TextView timeCur,
      @NonNull TextView timeEnd, @NonNull TextView yuan) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.episode = episode;
    this.playOrPause = playOrPause;
    this.rate = rate;
    this.row2 = row2;
    this.slider = slider;
    this.switchPassthrough = switchPassthrough;
    this.switchPassthroughBox = switchPassthroughBox;
    this.timeCur = timeCur;
    this.timeEnd = timeEnd;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with a null parent and false, leaving the root unattached.
   */
  @NonNull
  public static PanelPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so bind sees the layout root; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.panel_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is assigned before each of the 11 lookups. If, for example, rate and yuan are both
    // missing, the exception names rate, because it is checked earlier.
    missingId: {
      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.episode;
      TextView episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.play_or_pause;
      ImageView playOrPause = ViewBindings.findChildViewById(rootView, id);
      if (playOrPause == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.slider;
      LwSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.switch_passthrough;
      Switch switchPassthrough = ViewBindings.findChildViewById(rootView, id);
      if (switchPassthrough == null) {
        break missingId;
      }

      id = R.id.switch_passthrough_box;
      LinearLayout switchPassthroughBox = ViewBindings.findChildViewById(rootView, id);
      if (switchPassthroughBox == null) {
        break missingId;
      }

      id = R.id.time_cur;
      TextView timeCur = ViewBindings.findChildViewById(rootView, id);
      if (timeCur == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = ViewBindings.findChildViewById(rootView, id);
      if (yuan == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after
      // every child was found.
      return new PanelPlayerBinding((LinearLayout) rootView, btnSetting, episode, playOrPause, rate,
          row2, slider, switchPassthrough, switchPassthroughBox, timeCur, timeEnd, yuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
