/*
 * Mutable text holder whose text starts as an empty string, not null.
 */
package app.ads;

public class AdUnit {
    public String text = "";
}
