/*
 * Boolean tensor whose stream form uses one byte per element: 1 for true and 0 for false.
 */
package ai.fxn.fxn.types;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Boolean tensor.
 */
public final class BoolTensor extends Tensor {

    public final boolean[] data;
    
    public BoolTensor (boolean[] data, int[] shape) {
        super(Dtype.BOOL, shape);
        this.data = data;
    }

    @Override
    public InputStream toStream () {
        // Byte order has no effect on single bytes; for example {true, false, true} becomes the
        // bytes 1, 0, 1.
        var buffer = ByteBuffer.allocate(data.length * 1).order(ByteOrder.nativeOrder());
        for (boolean x : data)
            buffer.put((byte)(x ? 1 : 0));
        return new ByteArrayInputStream(buffer.array());
    }
}
