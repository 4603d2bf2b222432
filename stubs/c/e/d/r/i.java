// Stand-in for a Firestore annotation put on a Worker field; it has no effect. It keeps its minified
// name (c.e.d.r.i): its use does not tell which annotation it is.
package c.e.d.r;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface i {
}
