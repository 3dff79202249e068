package converter;

import impl.VideoProcessorImpl;
import processor.VideoProcessor;

/**
 * Holds the one video processor that every tool uses.
 */
public final class ConverterProvider {

    public static VideoProcessor videoProcessor = new VideoProcessorImpl();

    private ConverterProvider() {
    }
}
