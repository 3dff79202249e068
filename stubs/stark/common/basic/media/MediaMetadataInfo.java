// Stand-in for MediaMetadataInfo of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.media;

/**
 * A video's frame size in pixels and its bit rate in bits per second.
 */
public class MediaMetadataInfo {
    private final int width;
    private final int height;
    private final int bitrate;

    public MediaMetadataInfo(int width, int height, int bitrate) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }
}
