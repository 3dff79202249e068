// Stand-in for AudioFormat of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.media.audio;

/**
 * Audio file formats, each with its file suffix.
 */
public enum AudioFormat {
    MP3(".mp3");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    /**
     * The file suffix with its dot, e.g. ".mp3".
     */
    public String getSuffix() {
        return suffix;
    }
}
