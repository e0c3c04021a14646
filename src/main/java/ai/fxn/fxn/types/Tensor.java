package ai.fxn.fxn.types;

import java.io.InputStream;

/**
 * Base tensor.
 */
public abstract class Tensor {

    /**
     * Tensor data as stream.
     *
     * @return An input stream with the tensor data.
     */
    public abstract InputStream toStream ();
    
    /**
     * Tensor data type.
     * This is one of the constants defined in `Dtype`.
     */
    public final int type;

    /**
     * Tensor shape.
     */
    public final int[] shape;

    /**
     * Package-private, so only tensor classes in this package can subclass it; type must be a
     * Dtype code.
     */
    Tensor (int type, int[] shape) {
        this.type = type;
        this.shape = shape;
    }
}
