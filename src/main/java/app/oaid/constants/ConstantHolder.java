/*
 * Holds one string constant, CONSTANT, shared through a public static final field.
 */
package app.oaid.constants;

public class ConstantHolder {

    public static final String CONSTANT = "\u051e";
}
