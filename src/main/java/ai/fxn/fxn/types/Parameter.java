/*
 * Describes one entry of a Signature: its name, type code, optional value range, allowed
 * enumeration members, default value and whether it is optional.
 */
package ai.fxn.fxn.types;

import ai.fxn.fxn.api.qualifiers.DtypeEnum;

/**
 * Parameter.
 */
public class Parameter {
    public String name;
    public String description;
    @DtypeEnum public Integer type;
    public float[] range;
    public EnumerationMember[] enumeration;
    public Object defaultValue;
    public Boolean optional;
}
