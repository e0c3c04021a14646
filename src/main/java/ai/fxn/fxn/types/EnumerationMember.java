/*
 * Pairs a name with a value of any type, as one entry of a Parameter's enumeration array.
 */
package ai.fxn.fxn.types;

/**
 * Enumeration member.
 */
public class EnumerationMember {
    public String name;
    public Object value;
}
