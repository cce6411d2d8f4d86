/*
 * Immutable holder of the WAV format fields, each set once by the constructor; the extraData array
 * is kept by reference, so a caller that later changes that array changes what this header
 * reports.
 */
package media.wav;

/** The fmt chunk of a WAV file, as WavHeaderReader reads it. */
public final class WavHeader {
    public final int formatType;
    public final int channelCount;
    public final int sampleRate;
    public final int blockAlign;
    public final int bitsPerSample;
    public final byte[] extraData;

    public WavHeader(int formatType, int channelCount, int sampleRate, int blockAlign, int bitsPerSample, byte[] extraData) {
        this.formatType = formatType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.blockAlign = blockAlign;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
