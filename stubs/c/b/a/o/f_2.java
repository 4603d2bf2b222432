// Stand-in for Glide's RequestOptions (minified c.b.a.o.f_2): standalone options; C caches the
// circle-crop options the app builds once.
package c.b.a.o;

public class f_2 extends a_2<f_2> {
    public static f_2 C;
}
