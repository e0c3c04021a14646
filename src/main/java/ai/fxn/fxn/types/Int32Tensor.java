/*
 * Signed 32-bit integer tensor; toStream writes each int as four bytes in native byte order.
 */
package ai.fxn.fxn.types;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Integer tensor.
 */
public final class Int32Tensor extends Tensor {

    public final int[] data;
    
    public Int32Tensor (int[] data, int[] shape) {
        super(Dtype.INT32, shape);
        this.data = data;
    }

    @Override
    public InputStream toStream () {
        // Three ints give 12 bytes. Writes through the int view fill the backing array returned by
        // array().
        int size = data.length * 4;
        var buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        var view = buffer.asIntBuffer();
        view.put(data);
        return new ByteArrayInputStream(buffer.array());
    }
}
