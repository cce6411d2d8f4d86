/*
 * Checks that the input is a RIFF WAVE stream and reads its format chunk into a WavHeader. Returns
 * null when either tag is wrong. All access is by peeking: each peek continues where the last one
 * ended, and the input's read position does not move.
 */
package media.wav;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;


public final class WavHeaderReader {
    public static WavHeader parseWavHeader(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(16);
        // "RIFF"
        if (ChunkHeader.readChunkHeader(input, scratch).chunkId != 1380533830) {
            return null;
        }
        input.peekFully(scratch.getData(), 0, 4, false);
        scratch.setPosition(0);
        // "WAVE"
        if (scratch.readInt() != 1463899717) {
            return null;
        }
        // Skip chunks until the "fmt " chunk is reached.
        ChunkHeader chunkHeader;
        // Each chunk that is not the format chunk is passed over by its declared size, cast to
        // int.
        for (chunkHeader = ChunkHeader.readChunkHeader(input, scratch); chunkHeader.chunkId != 1718449184; chunkHeader = ChunkHeader.readChunkHeader(input, scratch)) {
            input.advancePeekPosition((int) chunkHeader.size, false);
        }
        // The format chunk must hold at least 16 bytes, otherwise an IllegalStateException is
        // thrown.
        Assertions.checkState(chunkHeader.size >= 16L);
        input.peekFully(scratch.getData(), 0, 16, false);
        scratch.setPosition(0);
        int formatType = scratch.readLittleEndianUnsignedShort();
        int channelCount = scratch.readLittleEndianUnsignedShort();
        int sampleRate = scratch.readLittleEndianUnsignedIntToInt();
        // The four-byte field after the sample rate is read only to step past it.
        scratch.readLittleEndianUnsignedIntToInt();
        int blockAlign = scratch.readLittleEndianUnsignedShort();
        int bitsPerSample = scratch.readLittleEndianUnsignedShort();
        // Bytes beyond the first 16 become extra data. For example, a size of 18 gives 2 bytes,
        // peeked right after the fields above.
        int extraDataSize = (int) chunkHeader.size - 16;
        byte[] extraData;
        if (extraDataSize > 0) {
            extraData = new byte[extraDataSize];
            input.peekFully(extraData, 0, extraDataSize, false);
        } else {
            extraData = Util.EMPTY_BYTE_ARRAY;
        }
        return new WavHeader(formatType, channelCount, sampleRate, blockAlign, bitsPerSample, extraData);
    }

    public static final class ChunkHeader {
        public final int chunkId;
        public final long size;

        public ChunkHeader(int chunkId, long size) {
            this.chunkId = chunkId;
            this.size = size;
        }

        public static ChunkHeader readChunkHeader(ExtractorInput input, ParsableByteArray scratch) throws IOException {
            input.peekFully(scratch.getData(), 0, 8, false);
            scratch.setPosition(0);
            // The id is read big-endian, while the size is little-endian and unsigned, which is
            // why it is a long.
            return new ChunkHeader(scratch.readInt(), scratch.readLittleEndianUnsignedInt());
        }
    }
}
