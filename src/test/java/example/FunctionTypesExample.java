/*
 * Plain JUnit test, with no Robolectric runner, that builds a float tensor and a 16-bit integer
 * tensor and prints each one's type, shape and serialized bytes. It then builds an image over a
 * direct buffer and checks that a heap buffer of the same size is refused.
 */
package example;

import ai.fxn.fxn.types.Float32Tensor;
import ai.fxn.fxn.types.Image;
import ai.fxn.fxn.types.Int16Tensor;
import ai.fxn.fxn.types.Tensor;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** Plays the host's native side for the function types (job F1) and prints what it reads back. */
public class FunctionTypesExample {
    @Test
    public void run() throws Exception {
        // The Int16Tensor holds 1 and 256, whose two bytes differ only in which half is set, so
        // the printed bytes show the byte order of the stream.
        Tensor[] tensors = {
                new Float32Tensor(new float[]{1f, -0.5f}, new int[]{2}),
                new Int16Tensor(new short[]{1, 256}, new int[]{1, 2}),
        };
        for (Tensor tensor : tensors) {
            byte[] bytes = tensor.toStream().readAllBytes();
            System.out.println("F1 " + tensor.getClass().getSimpleName() + " type " + tensor.type
                    + " shape " + Arrays.toString(tensor.shape) + " bytes " + Arrays.toString(bytes));
        }
        // 4 by 4 pixels with 3 channels is 48 bytes, and the heap attempt below uses the same 48,
        // so only the buffer kind differs.
        Image image = new Image(ByteBuffer.allocateDirect(4 * 4 * 3), 4, 4, 3);
        System.out.println("F1 image " + image.width + "x" + image.height + "x" + image.channels
                + " direct " + image.data.isDirect());
        try {
            // If this constructor does not throw, nothing is printed for this case.
            new Image(ByteBuffer.allocate(48), 4, 4, 3);
        } catch (IllegalArgumentException e) {
            System.out.println("F1 heap buffer refused: " + e.getMessage());
        }
    }
}
