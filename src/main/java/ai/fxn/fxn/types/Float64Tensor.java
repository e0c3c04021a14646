/*
 * Double-precision tensor; toStream writes each double as eight bytes in native byte order.
 */
package ai.fxn.fxn.types;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Floating-point tensor.
 */
public final class Float64Tensor extends Tensor {

    public final double[] data;
    
    public Float64Tensor (double[] data, int[] shape) {
        super(Dtype.FLOAT64, shape);
        this.data = data;
    }

    @Override
    public InputStream toStream () {
        // Three doubles give 24 bytes. Writes through the double view fill the backing array, and
        // array() returns all of it.
        int size = data.length * 8;
        var buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        var view = buffer.asDoubleBuffer();
        view.put(data);
        return new ByteArrayInputStream(buffer.array());
    }
}
