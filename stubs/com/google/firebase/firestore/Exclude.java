// Stand-in for com.google.firebase.firestore.Exclude: marks a getter or setter that the
// local Firestore replacement's mapper (BeanMapper) neither writes nor reads.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Exclude {
}
