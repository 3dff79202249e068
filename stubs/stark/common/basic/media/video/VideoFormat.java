// Stand-in for VideoFormat of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.media.video;

/**
 * Video container formats, each with its file suffix.
 */
public enum VideoFormat {
    MP4(".mp4"),
    AVI(".avi"),
    MKV(".mkv"),
    THREE_GP(".3gp"),
    MOV(".mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    /**
     * The file suffix with its dot, e.g. ".3gp".
     */
    public String getSuffix() {
        return suffix;
    }
}
