package app.couture.listeners;

public class InterstitialAdListener extends c.e.b.b.a.c_2 {
    public final AdsBaseActivity owner;

    public InterstitialAdListener(AdsBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void e() {
        c.e.b.b.a.k ad = owner.interstitialAd;
        c.e.b.b.a.e_2.a_2 builder = new c.e.b.b.a.e_2.a_2();
        ad.a(new c.e.b.b.a.e_2(builder));
    }
}
