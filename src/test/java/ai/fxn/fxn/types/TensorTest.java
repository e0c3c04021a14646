package ai.fxn.fxn.types;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TensorTest {
    /**
     * Checks the type code and the byte length. The bytes are then wrapped in native order, so
     * multi-byte reads match how the tensor wrote them.
     */
    private static ByteBuffer read(Tensor tensor, int expectedType, int expectedBytes) throws IOException {
        assertEquals(expectedType, tensor.type);
        try (InputStream in = tensor.toStream()) {
            byte[] bytes = in.readAllBytes();
            assertEquals(expectedBytes, bytes.length);
            return ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder());
        }
    }

    @Test
    public void eachTensorWritesItsDataInNativeOrderWithItsTypeCode() throws IOException {
        int[] shape = {3};
        // Booleans take one byte each: true is 1 and false is 0.
        ByteBuffer b = read(new BoolTensor(new boolean[]{true, false, true}, shape), Dtype.BOOL, 3);
        assertArrayEquals(new byte[]{1, 0, 1}, b.array());
        b = read(new Int8Tensor(new byte[]{-1, 0, 7}, shape), Dtype.INT8, 3);
        assertArrayEquals(new byte[]{-1, 0, 7}, b.array());
        b = read(new Int16Tensor(new short[]{-2, 300, 7}, shape), Dtype.INT16, 6);
        assertEquals(-2, b.getShort());
        assertEquals(300, b.getShort(2));
        // Float16 data is given as raw shorts and written unchanged, 2 bytes each: 3 values give 6
        // bytes.
        b = read(new Float16Tensor(new short[]{0x3C00, 0x4000, (short) 0xC000}, shape), Dtype.FLOAT16, 6);
        assertEquals((short) 0xC000, b.getShort(4));
        b = read(new Int32Tensor(new int[]{1, -70000, 3}, shape), Dtype.INT32, 12);
        assertEquals(-70000, b.getInt(4));
        b = read(new Float32Tensor(new float[]{1.5f, -2f, 0.25f}, shape), Dtype.FLOAT32, 12);
        assertEquals(0.25f, b.getFloat(8), 0f);
        // 1L << 40 checks that the upper 32 bits survive.
        b = read(new Int64Tensor(new long[]{1L << 40, 2, -3}, shape), Dtype.INT64, 24);
        assertEquals(1L << 40, b.getLong(0));
        b = read(new Float64Tensor(new double[]{Math.PI, 0, -1}, shape), Dtype.FLOAT64, 24);
        assertEquals(Math.PI, b.getDouble(0), 0d);
    }

    @Test
    public void imageTakesOnlyADirectBuffer() {
        // 2 * 2 * 4 = 16 bytes, the same size as the rejected heap buffer. Only directness differs
        // between the two.
        Image image = new Image(ByteBuffer.allocateDirect(2 * 2 * 4), 2, 2, 4);
        assertTrue(image.data.isDirect());
        assertThrows(IllegalArgumentException.class, () -> new Image(ByteBuffer.allocate(16), 2, 2, 4));
    }
}
