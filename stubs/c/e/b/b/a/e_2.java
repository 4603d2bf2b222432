// Stand-in for AdMob's AdRequest (minified c.e.b.b.a.e_2) and its Builder (a_2): an empty ad request.
package c.e.b.b.a;

public class e_2 {
    public e_2(a_2 builder) {}

    public static class a_2 {
        public a_2() {}
    }
}
