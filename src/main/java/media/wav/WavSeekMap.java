/*
 * Maps playback times to byte offsets in the sample data of a WAV stream for seeking, working in
 * whole blocks of blockAlign bytes.
 */
package media.wav;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

public final class WavSeekMap implements SeekMap {
    public final int bytesPerSecond;
    public final long dataSize;
    public final long dataStartPosition;
    public final long durationUs;
    public final WavHeader wavHeader;

    public WavSeekMap(WavHeader wavHeader, int bytesPerSecond, long dataStartPosition, long dataEndPosition) {
        this.wavHeader = wavHeader;
        this.bytesPerSecond = bytesPerSecond;
        this.dataStartPosition = dataStartPosition;
        // Despite its name, dataSize holds a block count. For example, 400000 data bytes with
        // blockAlign 4 give 100000.
        this.dataSize = (dataEndPosition - dataStartPosition) / wavHeader.blockAlign;
        this.durationUs = bytesToTimeUs(this.dataSize);
    }

    public final long bytesToTimeUs(long blockIndex) {
        // Time is blockIndex * bytesPerSecond * 1000000 / sampleRate. With bytesPerSecond 1 and a
        // sample rate of 44100, block 44100 maps to 1000000 us.
        return Util.scaleLargeTimestamp(blockIndex * this.bytesPerSecond, 1000000L, this.wavHeader.sampleRate);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Inverts bytesToTimeUs with truncating division, then clamps the result into the range 0
        // to dataSize - 1.
        long scaledIndex = (timeUs * this.wavHeader.sampleRate) / (this.bytesPerSecond * 1000000L);
        long blockIndex = Util.constrainValue(scaledIndex, 0L, this.dataSize - 1);
        long position = this.dataStartPosition + (this.wavHeader.blockAlign * blockIndex);
        long seekTimeUs = bytesToTimeUs(blockIndex);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, position);
        // When timeUs falls between blocks, the next block is given as the second point, unless
        // the first point is already the last block.
        if (seekTimeUs < timeUs && blockIndex != this.dataSize - 1) {
            long nextBlockIndex = blockIndex + 1;
            return new SeekMap.SeekPoints(seekPoint, new SeekPoint(bytesToTimeUs(nextBlockIndex), this.dataStartPosition + (this.wavHeader.blockAlign * nextBlockIndex)));
        }
        return new SeekMap.SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
