/*
 * Holds a shared table of the sixteen uppercase hexadecimal digit characters.
 */
package app.secrets;

public abstract class HexDigits {
    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();
}
