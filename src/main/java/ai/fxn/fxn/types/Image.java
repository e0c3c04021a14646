package ai.fxn.fxn.types;

import java.nio.ByteBuffer;

/**
 * Image buffer.
 * This is always a direct buffer.
 */
public final class Image {
    
    /**
     * Buffer data.
     */
    public final ByteBuffer data;

    /**
     * Image width.
     */
    public final int width;

    /**
     * Image height.
     */
    public final int height;

    /**
     * Number of channels.
     */
    public final int channels;

    /**
     * Create an image buffer.
     * The input buffer MUST be a direct buffer.
     * 
     * @param data Image data.
     * @param width Image width.
     * @param height Image height. 
     * @param channels Number of channels.
     */
    public Image (ByteBuffer data, int width, int height, int channels) {
        // A heap buffer is rejected here, so every Image always holds a direct buffer.
        if (!data.isDirect())
            throw new IllegalArgumentException("Image data MUST be a direct ByteBuffer");
        // The buffer is stored by reference, and width, height and channels are not checked
        // against its capacity.
        this.data = data;
        this.width = width;
        this.height = height;
        this.channels = channels;
    }
}
