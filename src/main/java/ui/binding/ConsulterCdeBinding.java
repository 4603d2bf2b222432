/*
 * Takes the order-detail views by their layout ids and stores them under fields named for what
 * they show. These are the detail, date, advance, amount and remainder values, the delivered date
 * with its label, the ready switch and the delivered check box.
 */
package ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Holds an order's details: the lbl* views and textView5 are labels, the tv* views and
 * textView12, 14, 15 and 16 show the values.
 */
public final class ConsulterCdeBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView dateLivraisonText;

  @NonNull
  public final TextView dateCdeText;

  @NonNull
  public final TextView avanceText;

  @NonNull
  public final TextView montantText;

  @NonNull
  public final TextView resteText;

  @NonNull
  public final TextView dateLivreText;

  @NonNull
  public final TextView dateLivreLabel;

  /**
   * A SwitchCompat, unlike the CheckBox in livreCheck, though both expose a checked state through
   * CompoundButton.
   */
  @NonNull
  public final SwitchCompat readyCheck;

  @NonNull
  public final CheckBox livreCheck;

  /**
   * Fields are mapped by argument position: textView12 becomes dateLivraisonText, textView14
   * avanceText, textView15 montantText and textView16 resteText. Swapping two TextView arguments
   * compiles but shows values in the wrong places.
   */
  public ConsulterCdeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox cbLivre, @NonNull Guideline guideline, @NonNull TextView lblAvance,
      @NonNull TextView lblDateLivraison, @NonNull TextView lblDetail, @NonNull TextView lblMontant,
      @NonNull TextView lblRestePayer, @NonNull TextView lbldateLivre, @NonNull SwitchCompat swReady,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView5, @NonNull TextView tvDateCde,
      @NonNull TextView tvDateLivre, @NonNull TextView tvDetailCde) {
    this.detailText = tvDetailCde;
    this.dateLivraisonText = textView12;
    this.dateCdeText = tvDateCde;
    this.avanceText = textView14;
    this.montantText = textView15;
    this.resteText = textView16;
    this.dateLivreText = tvDateLivre;
    this.dateLivreLabel = lbldateLivre;
    this.readyCheck = swReady;
    this.livreCheck = cbLivre;
  }
}
