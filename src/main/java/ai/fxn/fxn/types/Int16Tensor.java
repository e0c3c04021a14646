/*
 * Signed 16-bit integer tensor; toStream writes each short as two bytes in native byte order.
 */
package ai.fxn.fxn.types;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Integer tensor.
 */
public final class Int16Tensor extends Tensor {

    public final short[] data;
    
    public Int16Tensor (short[] data, int[] shape) {
        super(Dtype.INT16, shape);
        this.data = data;
    }

    @Override
    public InputStream toStream () {
        // Three shorts give 6 bytes. Writes through the short view fill the backing array, and
        // array() returns all of it.
        int size = data.length * 2;
        var buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        var view = buffer.asShortBuffer();
        view.put(data);
        return new ByteArrayInputStream(buffer.array());
    }
}
