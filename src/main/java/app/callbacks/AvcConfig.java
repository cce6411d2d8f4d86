package app.callbacks;

import h7.s_2;

import java.util.ArrayList;
import java.util.List;

import s5.j0_2;

public final class AvcConfig {
    public final String codecs;
    public final int height;
    public final List<byte[]> initializationData;
    public final int nalUnitLengthFieldLength;
    public final float pixelWidthHeightRatio;
    public final int width;

    public AvcConfig(ArrayList initializationData, int nalUnitLengthFieldLength, int width, int height, float pixelWidthHeightRatio, String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    /**
     * Parses an AVC decoder configuration record. Each SPS, then each PPS, is stored with a 4-byte
     * start code in front. Index 0 is therefore the first SPS whenever one exists.
     */
    public static AvcConfig parseAvcConfig(s_2 data) throws j0_2 {
        try {
            // The record's first four bytes are version, profile, compatibility and level. They
            // come before the length-size byte.
            data.A(4);
            // The low two bits hold the length-field size minus one, giving 1 to 4. For example,
            // 0xFF gives 4.
            int nalUnitLengthFieldLength = (data.p() & 3) + 1;
            // A size of 3 is rejected. This IllegalStateException is not caught below, so it
            // reaches the caller unwrapped.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            ArrayList initializationData = new ArrayList<>();
            // Only the low five bits count SPS entries, so there are at most 31. The PPS count
            // below uses the whole byte.
            int sequenceParameterSetCount = data.p() & 0x1f;
            for (int index = 0; index < sequenceParameterSetCount; index++) {
                int length = data.u();
                int offset = data.b;
                data.A(length);
                byte[] source = data.a;
                byte[] startCode = h2.a_2.V;
                // Each entry is length + 4 bytes: the start code, then the parameter set copied
                // out of the input.
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(startCode, 0, nalUnit, 0, 4);
                System.arraycopy(source, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }
            int pictureParameterSetCount = data.p();
            for (int index = 0; index < pictureParameterSetCount; index++) {
                int length = data.u();
                int offset = data.b;
                data.A(length);
                byte[] source = data.a;
                byte[] startCode = h2.a_2.V;
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(startCode, 0, nalUnit, 0, 4);
                System.arraycopy(source, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }
            String codecs;
            int width;
            int height;
            float pixelWidthHeightRatio;
            // With no SPS, the width and height are -1, the ratio is 1 and codecs is null.
            if (sequenceParameterSetCount > 0) {
                byte[] firstNalUnit = (byte[]) initializationData.get(0);
                h7.q_2.b_2 parameterSet = h7.q_2.d(nalUnitLengthFieldLength, (byte[]) initializationData.get(0), firstNalUnit.length);
                width = parameterSet.e;
                height = parameterSet.f;
                pixelWidthHeightRatio = parameterSet.g;
                codecs = h2.a_2.o(parameterSet.a, parameterSet.b, parameterSet.c);
            } else {
                codecs = null;
                width = -1;
                height = -1;
                pixelWidthHeightRatio = 1.0F;
            }
            return new AvcConfig(initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw j0_2.a("Error parsing AVC config", e);
        }
    }
}
