package media.wav;

import h7.s_2;
import h7.z;

import java.io.IOException;

import y5.e;

public final class WavHeaderReader {
    /**
     * Returns null unless the stream starts with a RIFF header of type WAVE. Chunks before "fmt "
     * are skipped whole, using their declared size.
     */
    public static WavHeader parseWavHeader(e input) throws IOException {
        s_2 scratch = new s_2(16);
        // "RIFF"
        if (ChunkHeader.readChunkHeader(input, scratch).chunkId != 1380533830) {
            return null;
        }
        input.c(scratch.a, 0, 4, false);
        scratch.z(0);
        // "WAVE"
        if (scratch.c() != 1463899717) {
            return null;
        }
        // Skip chunks until the "fmt " chunk is reached.
        ChunkHeader chunkHeader;
        for (chunkHeader = ChunkHeader.readChunkHeader(input, scratch); chunkHeader.chunkId != 1718449184; chunkHeader = ChunkHeader.readChunkHeader(input, scratch)) {
            input.l((int) chunkHeader.size, false);
        }
        // The standard fmt body is 16 bytes: format, channels, sample rate, byte rate, block align
        // and bits per sample. A shorter chunk is rejected.
        h7.a_2.h(chunkHeader.size >= 16L);
        input.c(scratch.a, 0, 16, false);
        scratch.z(0);
        int formatType = scratch.i();
        int channelCount = scratch.i();
        int sampleRate = scratch.h();
        // The byte-rate field is read only to step past it.
        scratch.h();
        int blockAlign = scratch.i();
        int bitsPerSample = scratch.i();
        // Bytes past the 16-byte body are kept as extra data, e.g. a chunk size of 18 leaves 2
        // bytes. At exactly 16 the shared empty array is used.
        int extraDataSize = (int) chunkHeader.size - 16;
        byte[] extraData;
        if (extraDataSize > 0) {
            extraData = new byte[extraDataSize];
            input.c(extraData, 0, extraDataSize, false);
        } else {
            extraData = z.f;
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

        public static ChunkHeader readChunkHeader(e input, s_2 scratch) throws IOException {
            input.c(scratch.a, 0, 8, false);
            scratch.z(0);
            return new ChunkHeader(scratch.c(), scratch.g());
        }
    }
}
