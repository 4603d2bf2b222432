/*
 * Declares an empty generic interface with a type parameter T.
 */
package app.callback;

public interface Holder<T>{

    }
