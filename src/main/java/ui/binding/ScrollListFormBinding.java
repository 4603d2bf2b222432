package ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a scrolling form: a NestedScrollView root, a submit button, a ListView, an email input and
 * a city AutoCompleteTextView. Every field is final, so these references never change once built.
 */
public final class ScrollListFormBinding {
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final AutoCompleteTextView cityInput;

  public ScrollListFormBinding(@NonNull NestedScrollView scrollRoot, @NonNull Button submitButton,
      @NonNull ListView itemList, @NonNull TextInputEditText emailInput,
      @NonNull AutoCompleteTextView cityInput) {
    this.scrollRoot = scrollRoot;
    this.submitButton = submitButton;
    this.itemList = itemList;
    this.emailInput = emailInput;
    this.cityInput = cityInput;
  }
}
