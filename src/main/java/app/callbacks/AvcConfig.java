/*
 * Parses an AVC decoder configuration record into the NAL units and picture properties used to set
 * up a decoder. parseAvcConfig reads the record in order and moves the ParsableByteArray's
 * position forward as it goes. It rebuilds every sequence and picture parameter set as an array
 * that starts with a start code. It then takes width, height, pixel ratio and the codec string
 * from the first sequence parameter set.
 */
package app.callbacks;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.List;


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

    public static AvcConfig parseAvcConfig(ParsableByteArray data) throws ParserException {
        try {
            data.skipBytes(4);
            // Only the low two bits hold the size, stored minus one. A byte of 0xFF gives 3 + 1 =
            // 4 bytes per NAL length field.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 3) + 1;
            // Lengths of 1, 2 and 4 are accepted. A length of 3 throws IllegalStateException,
            // which the catch below does not turn into a ParserException.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            ArrayList initializationData = new ArrayList<>();
            // The count is in the low five bits, so 0xE1 means one sequence parameter set.
            int sequenceParameterSetCount = data.readUnsignedByte() & 0x1f;
            for (int index = 0; index < sequenceParameterSetCount; index++) {
                // Each unit is a two-byte length followed by that many bytes. The bytes are copied
                // from the backing array at the offset saved before skipping, which leaves the
                // position on the next entry.
                int length = data.readUnsignedShort();
                int offset = data.getPosition();
                data.skipBytes(length);
                byte[] source = data.getData();
                byte[] startCode = NalUnitUtil.NAL_START_CODE;
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(startCode, 0, nalUnit, 0, 4);
                System.arraycopy(source, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }
            int pictureParameterSetCount = data.readUnsignedByte();
            for (int index = 0; index < pictureParameterSetCount; index++) {
                int length = data.readUnsignedShort();
                int offset = data.getPosition();
                data.skipBytes(length);
                byte[] source = data.getData();
                byte[] startCode = NalUnitUtil.NAL_START_CODE;
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(startCode, 0, nalUnit, 0, 4);
                System.arraycopy(source, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }
            String codecs;
            int width;
            int height;
            float pixelWidthHeightRatio;
            // Picture properties come only from the first sequence parameter set, which is at
            // index 0 because those sets are added first. With none, width and height are -1, the
            // ratio is 1 and codecs is null.
            if (sequenceParameterSetCount > 0) {
                byte[] firstNalUnit = (byte[]) initializationData.get(0);
                NalUnitUtil.SpsData parameterSet = NalUnitUtil.parseSpsNalUnit((byte[]) initializationData.get(0), nalUnitLengthFieldLength, firstNalUnit.length);
                width = parameterSet.width;
                height = parameterSet.height;
                pixelWidthHeightRatio = parameterSet.pixelWidthHeightRatio;
                codecs = CodecSpecificDataUtil.buildAvcCodecString(parameterSet.profileIdc, parameterSet.constraintsFlagsAndReservedZero2Bits, parameterSet.levelIdc);
            } else {
                codecs = null;
                width = -1;
                height = -1;
                pixelWidthHeightRatio = 1.0F;
            }
            return new AvcConfig(initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing AVC config", e);
        }
    }
}
