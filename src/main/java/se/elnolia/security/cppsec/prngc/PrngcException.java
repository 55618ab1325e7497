/*
 * Reports random-byte client failures; the two-argument form copies the cause's class name and
 * message into its own text.
 */
package se.elnolia.security.cppsec.prngc;

public class PrngcException extends Exception {

    public PrngcException(String s) {
        super(s);
    }

    public PrngcException(String s, Exception e) {
        super(s + ". " + e.getClass().getName() + ". " + e.getMessage());
    }
}
