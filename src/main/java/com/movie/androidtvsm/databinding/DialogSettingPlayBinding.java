/*
 * Wraps the dialog_setting_play layout. The three-argument inflate expands the layout and hands
 * its root to bind, which looks up ten child views by id and passes them with the root to the
 * private constructor. Each public field is therefore set exactly once, to a view that was found.
 * A missing view stops construction with an exception that names it. The fields are final, so a
 * binding always refers to the one view tree it was built from; inflating again produces a new
 * instance.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class DialogSettingPlayBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, typed as LinearLayout because bind casts it; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioOffsetAc3Label;

  @NonNull
  public final TextView audioOffsetPcmLabel;

  @NonNull
  public final RelativeLayout btnAudioOffsetAc3Minus;

  @NonNull
  public final RelativeLayout btnAudioOffsetAc3Plus;

  @NonNull
  public final RelativeLayout btnAudioOffsetPcmMinus;

  @NonNull
  public final RelativeLayout btnAudioOffsetPcmPlus;

  @NonNull
  public final RelativeLayout btnConfirm;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc22;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already rejected a null result for every
   * child argument.
   */
  private DialogSettingPlayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioOffsetAc3Label, @NonNull TextView audioOffsetPcmLabel,
      @NonNull RelativeLayout btnAudioOffsetAc3Minus,
      @NonNull RelativeLayout btnAudioOffsetAc3Plus,
      @NonNull RelativeLayout btnAudioOffsetPcmMinus,
      @NonNull RelativeLayout btnAudioOffsetPcmPlus, @NonNull RelativeLayout btnConfirm,
      @NonNull TextView desc2, @NonNull TextView desc22, @NonNull TextView title) {
    this.rootView = rootView;
    this.audioOffsetAc3Label = audioOffsetAc3Label;
    this.audioOffsetPcmLabel = audioOffsetPcmLabel;
    this.btnAudioOffsetAc3Minus = btnAudioOffsetAc3Minus;
    this.btnAudioOffsetAc3Plus = btnAudioOffsetAc3Plus;
    this.btnAudioOffsetPcmMinus = btnAudioOffsetPcmMinus;
    this.btnAudioOffsetPcmPlus = btnAudioOffsetPcmPlus;
    this.btnConfirm = btnConfirm;
    this.desc2 = desc2;
    this.desc22 = desc22;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it still uses parent to build the root's layout
    // params but returns the layout root instead of parent. bind depends on getting that root.
    View root = inflater.inflate(R.layout.dialog_setting_play, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its annotation, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every break jumps past this block with id still holding the lookup that failed. Lookups run
    // in the order below, so only the first missing view is reported. For example, if desc2 and
    // title are both absent, the message names desc2. The only normal way out of the block is the
    // return at its end.
    missingId: {
      id = R.id.audio_offset_ac3_label;
      TextView audioOffsetAc3Label = ViewBindings.findChildViewById(rootView, id);
      if (audioOffsetAc3Label == null) {
        break missingId;
      }

      id = R.id.audio_offset_pcm_label;
      TextView audioOffsetPcmLabel = ViewBindings.findChildViewById(rootView, id);
      if (audioOffsetPcmLabel == null) {
        break missingId;
      }

      id = R.id.btn_audio_offset_ac3_minus;
      RelativeLayout btnAudioOffsetAc3Minus = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioOffsetAc3Minus == null) {
        break missingId;
      }

      id = R.id.btn_audio_offset_ac3_plus;
      RelativeLayout btnAudioOffsetAc3Plus = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioOffsetAc3Plus == null) {
        break missingId;
      }

      id = R.id.btn_audio_offset_pcm_minus;
      RelativeLayout btnAudioOffsetPcmMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioOffsetPcmMinus == null) {
        break missingId;
      }

      id = R.id.btn_audio_offset_pcm_plus;
      RelativeLayout btnAudioOffsetPcmPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioOffsetPcmPlus == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RelativeLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc22;
      TextView desc22 = ViewBindings.findChildViewById(rootView, id);
      if (desc22 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogSettingPlayBinding((LinearLayout) rootView, audioOffsetAc3Label,
          audioOffsetPcmLabel, btnAudioOffsetAc3Minus, btnAudioOffsetAc3Plus,
          btnAudioOffsetPcmMinus, btnAudioOffsetPcmPlus, btnConfirm, desc2, desc22, title);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
