package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds a survey screen with two sections, a progress bar, a status text and a submit button. Only
 * the RadioGroup is exposed as a field, so read the chosen option through radioGroup.
 */
public final class SurveyBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvProgress;

  public SurveyBinding(@NonNull ScrollView scrollRoot, @NonNull Button submitButton,
      @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection,
      @NonNull ProgressBar progressBar, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo, @NonNull RadioButton optionThree,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvProgress) {
    this.scrollRoot = scrollRoot;
    this.submitButton = submitButton;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.tvProgress = tvProgress;
  }
}
