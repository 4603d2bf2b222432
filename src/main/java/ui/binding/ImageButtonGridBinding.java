package ui.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.gms.ads.AdView;

/**
 * Holds an AdView and eight AppCompatImageButtons in a ScrollView root. The buttons are named only
 * by position and share one type, so only the constructor's argument order decides which is which.
 * Keep that order in step with every caller.
 */
public final class ImageButtonGridBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageButton firstButton;

  @NonNull
  public final AppCompatImageButton secondButton;

  @NonNull
  public final AppCompatImageButton thirdButton;

  @NonNull
  public final AppCompatImageButton fourthButton;

  @NonNull
  public final AppCompatImageButton fifthButton;

  @NonNull
  public final AppCompatImageButton sixthButton;

  @NonNull
  public final AppCompatImageButton seventhButton;

  @NonNull
  public final AppCompatImageButton eighthButton;

  public ImageButtonGridBinding(@NonNull ScrollView scrollRoot, @NonNull AdView adView,
      @NonNull AppCompatImageButton firstButton, @NonNull AppCompatImageButton secondButton,
      @NonNull AppCompatImageButton thirdButton, @NonNull AppCompatImageButton fourthButton,
      @NonNull AppCompatImageButton fifthButton, @NonNull AppCompatImageButton sixthButton,
      @NonNull AppCompatImageButton seventhButton, @NonNull AppCompatImageButton eighthButton) {
    this.scrollRoot = scrollRoot;
    this.adView = adView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
  }

  @NonNull
  public ScrollView getRoot() {
    return scrollRoot;
  }
}
