/*
 * Half-precision tensor that holds raw 16-bit patterns in a short array; toStream writes each
 * element as two bytes in the platform's native byte order.
 */
package ai.fxn.fxn.types;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Floating-point tensor.
 */
public final class Float16Tensor extends Tensor {

    public final short[] data;
    
    public Float16Tensor (short[] data, int[] shape) {
        super(Dtype.FLOAT16, shape);
        this.data = data;
    }

    @Override
    public InputStream toStream () {
        // Three elements give 6 bytes. Writes through the short view fill the backing array, and
        // array() returns all of it.
        int size = data.length * 2;
        var buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        var view = buffer.asShortBuffer();
        view.put(data);
        return new ByteArrayInputStream(buffer.array());
    }
}
