package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the order form (add_cde_fragment): advance, order date, delivery date, detail and amount
 * inputs, the client's name and its label, in a LinearLayout root.
 */
public final class CdeFormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText advanceInput;

  @NonNull
  public final TextInputEditText dateCde;

  /**
   * This field and deliveryDateLayout are TextInputLayout containers, not edit texts. Set errors or hints
   * on them, and read typed text from the input fields.
   */
  @NonNull
  public final TextInputLayout orderDateLayout;

  @NonNull
  public final TextInputEditText deliveryDateInput;

  @NonNull
  public final TextInputLayout deliveryDateLayout;

  @NonNull
  public final TextInputEditText detailInput;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextView clientNameText;

  @NonNull
  public final TextView clientLabel;

  public CdeFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText advanceInput, @NonNull TextInputEditText dateCde,
      @NonNull TextInputLayout orderDateLayout, @NonNull TextInputEditText deliveryDateInput,
      @NonNull TextInputLayout deliveryDateLayout, @NonNull TextInputEditText detailInput,
      @NonNull TextInputEditText amountInput, @NonNull TextView clientNameText,
      @NonNull TextView clientLabel) {
    this.rootView = rootView;
    this.advanceInput = advanceInput;
    this.dateCde = dateCde;
    this.orderDateLayout = orderDateLayout;
    this.deliveryDateInput = deliveryDateInput;
    this.deliveryDateLayout = deliveryDateLayout;
    this.detailInput = detailInput;
    this.amountInput = amountInput;
    this.clientNameText = clientNameText;
    this.clientLabel = clientLabel;
  }
}
