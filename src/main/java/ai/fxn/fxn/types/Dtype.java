/*
 * Integer codes for value kinds; each tensor subclass passes one as its type. NULL is 0, and the
 * numeric element types run from 1 to 11.
 */
package ai.fxn.fxn.types;

/**
 * Dtype.
 */
public final class Dtype {
    
    public static final int NULL = 0;
    public static final int FLOAT16 = 1;
    public static final int FLOAT32 = 2;
    public static final int FLOAT64 = 3;
    public static final int INT8 = 4;
    public static final int INT16 = 5;
    public static final int INT32 = 6;
    public static final int INT64 = 7;
    public static final int UINT8 = 8;
    public static final int UINT16 = 9;
    public static final int UINT32 = 10;
    public static final int UINT64 = 11;
    /**
     * Codes 12 to 19 cover the non-numeric kinds, from BOOL to VIDEO.
     */
    public static final int BOOL = 12;
    public static final int STRING = 13;
    public static final int LIST = 14;
    public static final int DICT = 15;
    public static final int IMAGE = 16;
    public static final int BINARY = 17;
    public static final int AUDIO = 18;
    public static final int VIDEO = 19;
}
