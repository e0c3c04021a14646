/*
 * Signed 8-bit integer tensor; toStream copies the bytes as they are, one per element.
 */
package ai.fxn.fxn.types;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Integer tensor.
 */
public final class Int8Tensor extends Tensor {

    public final byte[] data;
    
    public Int8Tensor (byte[] data, int[] shape) {
        super(Dtype.INT8, shape);
        this.data = data;
    }

    @Override
    public InputStream toStream () {
        // Byte order has no effect on single bytes, so the stream matches the data array exactly.
        int size = data.length * 1;
        var buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        buffer.put(data);
        return new ByteArrayInputStream(buffer.array());
    }
}
