/*
 * Single-precision tensor; toStream writes each float as four bytes in native byte order.
 */
package ai.fxn.fxn.types;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Floating-point tensor.
 */
public final class Float32Tensor extends Tensor {

    public final float[] data;
    
    public Float32Tensor (float[] data, int[] shape) {
        super(Dtype.FLOAT32, shape);
        this.data = data;
    }

    @Override
    public InputStream toStream () {
        // Three floats give 12 bytes. Writes through the float view fill the backing array, and
        // array() returns all of it.
        int size = data.length * 4;
        var buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        var view = buffer.asFloatBuffer();
        view.put(data);
        return new ByteArrayInputStream(buffer.array());
    }
}
