/*
 * Exercises computing fragments of the app's libraries through their public calls: audio and video
 * header parsing, text line reading, animation and shape math, bitmap transcoding, option digests
 * and asynchronous result delivery. Each test builds its input by hand, mostly as raw bytes laid
 * out with a ByteBuffer or ByteArrayOutputStream, then calls one entry point and checks the
 * derived fields. The tests share no state, and parseWav is the only helper, used by the WAV
 * header test. In the result task test, results posted to the main looper appear only after
 * ShadowLooper.idleMainLooper() runs it, so the assertions before and after that call check
 * different moments.
 */
package media.wav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import animation.KeyframeValueFactory;
import app.callbacks.AvcConfig;
import app.io.LineReader;
import app.options.Option;
import app.options.Options;
import async.task.ResultTask;
import app.shape.ArcEdgeTreatment;
import app.shape.OffsetCornerSize;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ShapePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

import transcode.BitmapToDrawableTranscoder;
import transcode.BitmapToJpegTranscoder;

/** The library fragments that compute something, each through its own public call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryFragmentsTest {

    /**
     * Wraps the array in an extractor input that starts at position 0 and reports the array length
     * as the stream length, so the parser sees the buffer as one finite stream; once the stream is
     * drained, read returns -1, which the extractor input treats as end of input.
     */
    private static WavHeader parseWav(byte[] bytes) throws Exception {
        java.io.ByteArrayInputStream in = new java.io.ByteArrayInputStream(bytes);
        return WavHeaderReader.parseWavHeader(new DefaultExtractorInput(
                (buffer, offset, length) -> Math.max(in.read(buffer, offset, length), -1), 0, bytes.length));
    }

    @Test
    public void wavHeaderIsReadAfterSkippedChunksAndNonRiffIsRefused() throws Exception {
        // 48 bytes: a 12-byte RIFF/WAVE header, a 12-byte LIST chunk and a 24-byte fmt chunk; the
        // RIFF size 40 counts everything after its own first 8 bytes.
        ByteBuffer b = ByteBuffer.allocate(48).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(40).put("WAVE".getBytes());
        // The LIST chunk carries 4 bytes of payload that the parser has to step over before it
        // reaches fmt.
        b.put("LIST".getBytes()).putInt(4).putInt(0);
        // PCM format 1 with 2 channels at 44100 Hz; byte rate 176400 = 44100 × 4, and block align
        // 4 = 2 channels × 16 bits / 8.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 2)
                .putInt(44100).putInt(176400).putShort((short) 4).putShort((short) 16);
        WavHeader header = parseWav(b.array());
        assertEquals(1, header.formatType);
        assertEquals(2, header.channelCount);
        assertEquals(44100, header.sampleRate);
        assertEquals(4, header.blockAlign);
        assertEquals(16, header.bitsPerSample);
        // The fmt chunk size is exactly 16, so no bytes remain past the base fields to keep as
        // extra data.
        assertEquals(0, header.extraData.length);

        // Only the first magic byte changes, so the null comes from the RIFF check rather than
        // from a short or broken chunk.
        byte[] notRiff = b.array().clone();
        notRiff[0] = 'X';
        assertNull(parseWav(notRiff));
    }

    @Test
    public void wavSeekMapLandsOnBlocksAndBracketsTheTime() {
        // Data runs from byte 100 to byte 4100, and blockAlign 4 gives (4100 - 100) / 4 = 1000,
        // the value dataSize reports. In this trace each block spans 2 frames, so at 8000 Hz one
        // block lasts 2 / 8000 s = 250 us.
        WavSeekMap map = new WavSeekMap(new WavHeader(1, 1, 8000, 4, 16, new byte[0]), 2, 100, 4100);
        assertEquals(1000, map.dataSize);
        // 100 us falls between block 0 at 0 us and block 1 at 250 us, so the two points bracket it
        // at bytes 100 and 104.
        SeekMap.SeekPoints early = map.getSeekPoints(100);
        assertEquals(100, early.first.position);
        assertEquals(104, early.second.position);
        assertEquals(250, early.second.timeUs);
        // One second is past the last block, since 1000 × 250 us = 0.25 s. Both points therefore
        // clamp to block 999 at byte 100 + 4 × 999 = 4096 and are the same object.
        SeekMap.SeekPoints late = map.getSeekPoints(1_000_000);
        assertEquals(100 + 4 * 999, late.first.position);
        assertSame(late.first, late.second);
        assertTrue(map.isSeekable());
    }

    @Test
    public void avcConfigParsesSpsAndPps() throws Exception {
        // SPS payload: baseline profile 66, level 30, 320x240 (20x15 macroblocks).
        String bits = "1" + "1" + "011" + "010" + "0" + "000010100" + "0001111" + "1" + "1" + "0" + "0" + "1";
        // The bit string ends with the stop bit 1 and is padded with zeros to whole bytes before
        // packing. In exp-Golomb, 000010100 reads as 19, giving 20 macroblocks × 16 = 320 pixels
        // wide, and 0001111 reads as 14, giving 15 × 16 = 240 pixels high.
        while (bits.length() % 8 != 0) {
            bits += "0";
        }
        ByteArrayOutputStream sps = new ByteArrayOutputStream();
        // NAL header byte 0x67 (type 7, an SPS), then profile 66, constraint flags 0 and level 30.
        sps.write(new byte[]{0x67, 66, 0, 30});
        for (int i = 0; i < bits.length(); i += 8) {
            sps.write(Integer.parseInt(bits.substring(i, i + 8), 2));
        }
        byte[] pps = {0x68, (byte) 0xce, 0x38, (byte) 0x80};
        ByteArrayOutputStream avcc = new ByteArrayOutputStream();
        // The avcC record holds version 1, then profile, compatibility and level. The low two bits
        // of 0xff give a length field of 3 + 1 = 4 bytes, the low five bits of 0xe1 give one SPS,
        // and a 16-bit length follows.
        avcc.write(new byte[]{1, 66, 0, 30, (byte) 0xff, (byte) 0xe1, 0, (byte) sps.size()});
        avcc.write(sps.toByteArray());
        // One PPS, preceded by its 16-bit length.
        avcc.write(new byte[]{1, 0, (byte) pps.length});
        avcc.write(pps);

        AvcConfig config = AvcConfig.parseAvcConfig(new ParsableByteArray(avcc.toByteArray()));
        assertEquals(4, config.nalUnitLengthFieldLength);
        assertEquals(320, config.width);
        assertEquals(240, config.height);
        // The codec string is profile, compatibility and level in hex: 66 = 0x42, then 0, then 30
        // = 0x1E.
        assertEquals("avc1.42001E", config.codecs);
        assertEquals(2, config.initializationData.size());
        // The stored PPS entry comes out 4 bytes longer than the PPS itself.
        assertEquals(4 + pps.length, ((byte[]) config.initializationData.get(1)).length);
    }

    @Test
    public void lineReaderReadsAcrossRefillsAndEndsWithEof() throws Exception {
        File file = File.createTempFile("lines", ".txt");
        StringBuilder text = new StringBuilder("first\r\n");
        // A 9000-character line, meant to span more than one buffer refill.
        String longLine = new String(new char[9000]).replace('\0', 'x');
        // The final text has no LF, so it is never returned as a line.
        text.append(longLine).append('\n').append("last\n").append("no newline");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.toString().getBytes(StandardCharsets.US_ASCII));
        }
        try (LineReader reader = new LineReader(new FileInputStream(file), StandardCharsets.US_ASCII)) {
            // The CR before the LF is dropped along with the LF.
            assertEquals("first", reader.readLine());
            assertEquals(longLine, reader.readLine());
            assertEquals("last", reader.readLine());
            try {
                reader.readLine();
                fail("a last line without LF ends with EOFException");
            } catch (EOFException expected) {
            }
        }
        try {
            // UTF-8 is refused when the reader is built, before any read.
            new LineReader(new FileInputStream(file), StandardCharsets.UTF_8);
            fail("only US-ASCII is accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void keyframeFactoryBuildsTheAnimationOfEachKind() {
        Class<?>[] expected = {ColorKeyframeAnimation.class, GradientColorKeyframeAnimation.class,
                IntegerKeyframeAnimation.class, PointKeyframeAnimation.class, ScaleKeyframeAnimation.class,
                ShapeKeyframeAnimation.class, TextKeyframeAnimation.class};
        // One gradient keyframe list is handed to every kind, and only the class of the created
        // animation is checked.
        ArrayList<Keyframe<GradientColor>> values = new ArrayList<>();
        values.add(new Keyframe<>(new GradientColor(new float[]{0f}, new int[]{0})));
        // Kind numbers 0 to 6 pick the classes in the same order as the expected array.
        for (int kind = 0; kind < expected.length; kind++) {
            assertEquals(expected[kind], new KeyframeValueFactory(values, kind).createAnimatable().getClass());
        }
        // A kind outside that range, here -1, also yields a text animation.
        assertEquals(TextKeyframeAnimation.class, new KeyframeValueFactory(values, -1).createAnimatable().getClass());
    }

    @Test
    public void transcodersTurnABitmapIntoADrawableAndJpegBytes() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The drawable wraps the very bitmap passed in, not a copy, as the assertSame below shows.
        Resource<BitmapDrawable> drawable = new BitmapToDrawableTranscoder(
                org.robolectric.RuntimeEnvironment.getApplication()).transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), null);
        assertSame(bitmap, drawable.get().getBitmap());
        // A null resource yields null rather than an exception.
        assertNull(new BitmapToDrawableTranscoder(org.robolectric.RuntimeEnvironment.getApplication()).transcode(null, null));

        // The JPEG transcoder consumes its input: the bitmap is recycled once the bytes are
        // written.
        Resource<byte[]> jpeg = new BitmapToJpegTranscoder().transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), null);
        assertTrue(jpeg.get().length > 0);
        assertTrue("the input is recycled", bitmap.isRecycled());
    }

    @Test
    public void shapesComputeCornerPathAndOffsetSize() {
        // Nesting flattens: offsets 2 and 3 sum to 5, the inner size becomes the absolute one, and
        // the corner is 10 + 5 = 15.
        OffsetCornerSize nested = new OffsetCornerSize(2, new OffsetCornerSize(3, new AbsoluteCornerSize(10)));
        assertEquals(5f, nested.offset, 0f);
        assertTrue(nested.inner instanceof AbsoluteCornerSize);
        assertEquals(15f, nested.getCornerSize(new RectF()), 0f);
        // The sum -6 + 4 = -2 is clamped to 0 rather than going negative.
        assertEquals(0f, new OffsetCornerSize(-6, new AbsoluteCornerSize(4)).getCornerSize(new RectF()), 0f);

        ShapePath path = new ShapePath();
        // Angle 90, interpolation 0.5 and size 10: in this trace the arc radius is 10 × 0.5 = 5,
        // so the path runs from (0, 5) to (5, 0).
        new ArcEdgeTreatment().getCornerPath(path, 90f, 0.5f, 10f);
        assertEquals(0f, path.startX, 0.001f);
        assertEquals(5f, path.startY, 0.001f);
        assertEquals(5f, path.endX, 0.001f);
        assertEquals(0f, path.endY, 0.001f);
    }

    @Test
    public void optionsFallBackToDefaultsAndDigestEachStoredOption() throws Exception {
        // The updater hashes the key bytes, then the low byte of the value.
        Option<Integer> quality = new Option<>("quality", 90, (key, value, digest) -> {
            digest.update(key);
            digest.update(value.byteValue());
        });
        // Option.of gives an option whose default is true; the digest check below shows it adds
        // nothing to the cache key.
        Option<Object> silent = Option.of(true, "silent");
        Options options = new Options();
        // Nothing is stored yet, so get falls back to the default 90.
        assertEquals(Integer.valueOf(90), options.get(quality));
        // The values map is written directly, without going through any setter.
        options.values.put(quality, 50);
        options.values.put(silent, false);
        assertEquals(Integer.valueOf(50), options.get(quality));
        assertEquals(false, options.get(silent));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        // The expected digest is SHA-256 of "quality" in UTF-8 followed by byte 50; equality shows
        // the silent option hashed no bytes.
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("quality".getBytes(StandardCharsets.UTF_8));
        expected.update((byte) 50);
        assertArrayEquals(expected.digest(), digest.digest());
    }

    @Test
    public void resultTaskPostsTheValueOrTheExceptionToItsListeners() {
        ArrayList<Object> received = new ArrayList<>();
        // Listeners added after construction still receive the outcome, because delivery has not
        // happened yet, as the empty check below confirms.
        ResultTask<String> ok = new ResultTask<>(() -> new LottieResult<>("done"), true);
        ok.successListeners.add(received::add);
        ResultTask<String> broken = new ResultTask<String>(() -> {
            // A throwing callable is routed to the failure listeners, which receive the exception
            // itself.
            throw new IllegalStateException("broken");
        }, true);
        broken.failureListeners.add(received::add);
        assertTrue("delivered later, on the main thread", received.isEmpty());
        // Running the main looper delivers both outcomes: "done" arrives first, then the
        // exception.
        ShadowLooper.idleMainLooper();
        assertEquals("done", received.get(0));
        assertEquals("broken", ((Throwable) received.get(1)).getMessage());
        // A second result is refused with IllegalStateException and reaches no listener, so the
        // list stays at two entries.
        try {
            ok.setResult(new LottieResult<>("again"));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(2, received.size());
        }
    }
}
