/*
 * Gathers the main menu's views so callers reach each one through a final field set once in the
 * constructor; getRoot hands back the ScrollView that holds them all.
 */
package ui.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.gms.ads.AdView;

/**
 * Holds an AdView and the eight AppCompatImageButtons of the main menu in a ScrollView root. The
 * buttons share one type, so only the constructor's argument order decides which is which.
 */
public final class ImageButtonGridBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageButton btnAjouterClient;

  @NonNull
  public final AppCompatImageButton btnApropos;

  @NonNull
  public final AppCompatImageButton btnGestionOuvriers;

  @NonNull
  public final AppCompatImageButton btnJournalOpe;

  @NonNull
  public final AppCompatImageButton btnModeleMesure;

  @NonNull
  public final AppCompatImageButton btnNoterApp;

  @NonNull
  public final AppCompatImageButton btnSeConnecter;

  @NonNull
  public final AppCompatImageButton btnSuivezNousFacebook;

  /**
   * Arguments map to fields by position: the third through tenth go to btnAjouterClient,
   * btnApropos, btnGestionOuvriers, btnJournalOpe, btnModeleMesure, btnNoterApp, btnSeConnecter
   * and btnSuivezNousFacebook in that order, so swapping two at a call site still compiles but
   * wires the wrong button.
   */
  public ImageButtonGridBinding(@NonNull ScrollView scrollRoot, @NonNull AdView adView,
      @NonNull AppCompatImageButton btnAjouterClient, @NonNull AppCompatImageButton btnApropos,
      @NonNull AppCompatImageButton btnGestionOuvriers, @NonNull AppCompatImageButton btnJournalOpe,
      @NonNull AppCompatImageButton btnModeleMesure, @NonNull AppCompatImageButton btnNoterApp,
      @NonNull AppCompatImageButton btnSeConnecter, @NonNull AppCompatImageButton btnSuivezNousFacebook) {
    this.scrollRoot = scrollRoot;
    this.adView = adView;
    this.btnAjouterClient = btnAjouterClient;
    this.btnApropos = btnApropos;
    this.btnGestionOuvriers = btnGestionOuvriers;
    this.btnJournalOpe = btnJournalOpe;
    this.btnModeleMesure = btnModeleMesure;
    this.btnNoterApp = btnNoterApp;
    this.btnSeConnecter = btnSeConnecter;
    this.btnSuivezNousFacebook = btnSuivezNousFacebook;
  }

  /**
   * Returns the same scrollRoot instance on every call; it is the top view a caller places on
   * screen.
   */
  @NonNull
  public ScrollView getRoot() {
    return scrollRoot;
  }
}
