package media.wav;

import h7.z;

import y5.u_2;
import y5.v_2;

/**
 * Seek map for uncompressed WAV data. Positions always land on a blockAlign boundary inside the
 * data region, and the map is always seekable.
 */
public final class WavSeekMap implements u_2 {
    public final int bytesPerSecond;
    public final long dataSize;
    public final long dataStartPosition;
    public final long durationUs;
    public final WavHeader wavHeader;

    public WavSeekMap(WavHeader wavHeader, int bytesPerSecond, long dataStartPosition, long dataEndPosition) {
        this.wavHeader = wavHeader;
        this.bytesPerSecond = bytesPerSecond;
        this.dataStartPosition = dataStartPosition;
        // dataSize counts blocks, not bytes: 4000 data bytes with blockAlign 4 give 1000.
        this.dataSize = (dataEndPosition - dataStartPosition) / wavHeader.blockAlign;
        this.durationUs = bytesToTimeUs(this.dataSize);
    }

    public final long bytesToTimeUs(long blockIndex) {
        return z.B(blockIndex * this.bytesPerSecond, 1000000L, this.wavHeader.sampleRate);
    }

    @Override
    public final long i() {
        return this.durationUs;
    }

    @Override
    public final u_2.a_2 h(long timeUs) {
        // With sampleRate 8000 and bytesPerSecond 2, a time of 1,000,000 µs gives 1,000,000 × 8000
        // / (2 × 1,000,000) = 4000. The multiplication by 1000000L keeps the divisor in long.
        long scaledIndex = (timeUs * this.wavHeader.sampleRate) / (this.bytesPerSecond * 1000000L);
        long blockIndex = z.h(scaledIndex, 0L, this.dataSize - 1);
        long position = this.dataStartPosition + (this.wavHeader.blockAlign * blockIndex);
        long seekTimeUs = bytesToTimeUs(blockIndex);
        v_2 seekPoint = new v_2(seekTimeUs, position);
        // When the chosen block starts before the requested time and is not the last block, the
        // next block is also returned so the caller gets a bracket around the time. Otherwise both
        // points are the same.
        if (seekTimeUs < timeUs && blockIndex != this.dataSize - 1) {
            long nextBlockIndex = blockIndex + 1;
            return new u_2.a_2(seekPoint, new v_2(bytesToTimeUs(nextBlockIndex), this.dataStartPosition + (this.wavHeader.blockAlign * nextBlockIndex)));
        }
        return new u_2.a_2(seekPoint, seekPoint);
    }

    @Override
    public final boolean b() {
        return true;
    }
}
