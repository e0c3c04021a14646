/*
 * Signed 64-bit integer tensor; toStream writes each long as eight bytes in native byte order.
 */
package ai.fxn.fxn.types;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Integer tensor.
 */
public final class Int64Tensor extends Tensor {

    public final long[] data;
    
    public Int64Tensor (long[] data, int[] shape) {
        super(Dtype.INT64, shape);
        this.data = data;
    }

    @Override
    public InputStream toStream () {
        // Three longs give 24 bytes. Writes through the long view fill the backing array returned
        // by array().
        int size = data.length * 8;
        var buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        var view = buffer.asLongBuffer();
        view.put(data);
        return new ByteArrayInputStream(buffer.array());
    }
}
