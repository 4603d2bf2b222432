// Stand-in for the Firestore UserDataSource (minified c.e.d.r.f0.x0) of the LOCAL Firestore
// replacement: what a parse is for; only Update is used.
package c.e.d.r.f0;

public enum x0 {
    Update
}
