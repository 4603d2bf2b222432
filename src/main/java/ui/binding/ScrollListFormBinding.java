package ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a scrolling form: a NestedScrollView root, a submit button, a ListView, an answer input and
 * a question AutoCompleteTextView. Every field is final, so these references never change once built.
 */
public final class ScrollListFormBinding {
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final TextInputEditText answerInput;

  @NonNull
  public final AutoCompleteTextView questionInput;

  public ScrollListFormBinding(@NonNull NestedScrollView scrollRoot, @NonNull Button submitButton,
      @NonNull ListView itemList, @NonNull TextInputEditText answerInput,
      @NonNull AutoCompleteTextView questionInput) {
    this.scrollRoot = scrollRoot;
    this.submitButton = submitButton;
    this.itemList = itemList;
    this.answerInput = answerInput;
    this.questionInput = questionInput;
  }
}
