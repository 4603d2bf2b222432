/*
 * Holds a ScrollView root with a submit button, a name label, a ProgressBar and an
 * AutoCompleteTextView, all final.
 */
package ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SearchFormBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView lblNomPrenom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutoCompleteTextView spinner;

  /**
   * Parameter and field names differ: messageText is stored as lblNomPrenom and suggestionInput as
   * spinner, while extraLayout is not stored at all.
   */
  public SearchFormBinding(@NonNull ScrollView scrollRoot, @NonNull Button submitButton,
      @NonNull LinearLayout extraLayout, @NonNull TextView messageText,
      @NonNull ProgressBar progressBar, @NonNull AutoCompleteTextView suggestionInput) {
    this.scrollRoot = scrollRoot;
    this.submitButton = submitButton;
    this.lblNomPrenom = messageText;
    this.progressBar = progressBar;
    this.spinner = suggestionInput;
  }
}
