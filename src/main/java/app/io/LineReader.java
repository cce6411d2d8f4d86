package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Buffered line reader over a file stream. Implementation is synchronized on the stream.
 */
public final class LineReader implements Closeable {
    private static final byte CR = '\r';
    private static final byte LF = '\n';
    private static final int BUFFER_SIZE = 8 * 1024;

    public final InputStream in;
    public final Charset charset;

    public byte[] buf;
    public int end;
    public int pos;

    /**
     * Constructs a new reader over the given stream; only the supported charset is accepted.
     */
    public LineReader(FileInputStream inputStream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Any charset other than java.nio.charset.StandardCharsets.US_ASCII is rejected, even one the platform supports. A
        // null charset fails first, with NullPointerException.
        if (!charset.equals(java.nio.charset.StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = inputStream;
        this.charset = charset;
        buf = new byte[BUFFER_SIZE];
    }

    @Override
    public void close() throws IOException {
        synchronized (in) {
            // buf doubles as the open flag, so a second close() returns without closing the stream
            // again.
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }

    /**
     * Returns the next available line from this reader, not including the line
     * separator sequence.
     */
    public String readLine() throws IOException {
        synchronized (in) {
            final byte[] buffer = buf;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // Refill the buffer once it has been fully consumed.
            if (pos >= end) {
                // At end of stream this throws EOFException rather than returning null, so callers
                // detect the end by catching it.
                int readBytes = in.read(buffer, 0, buffer.length);
                if (readBytes == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = readBytes;
            }

            // Always start searching at 'pos'.
            for (int i = pos; i != end; ++i) {
                // Did we find a LF character?
                if (buffer[i] == LF) {
                    int newPos = i;
                    // If we found CRLF discard the CR also.
                    if ((newPos != pos) && (buffer[newPos - 1] == CR)) {
                        // The newPos != pos guard keeps the CR lookback inside the current line.
                        // For "ab\r\n" at pos 0, LF is at 3, newPos becomes 2, "ab" is returned
                        // and pos becomes 4.
                        --newPos;
                    }
                    String res = new String(buffer, pos, newPos - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Create stream with preset buffer and expected EOL offset to avoid reallocation.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (end - pos) + 80) {
                // Here buf and count are the output stream's own fields, which shadow the reader's
                // buffer. Dropping one trailing CR handles a CRLF split across two reads, with CR
                // ending one chunk and LF starting the next.
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == CR) ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            do {
                // Setting end to -1 after copying makes pos >= end hold. If the read below throws,
                // the next call refills instead of copying the same bytes twice.
                out.write(buffer, pos, end - pos);
                // Mark unfilled.
                end = -1;

                // Reaching end of stream here throws, so a final line without LF is never
                // returned.
                int readBytes = in.read(buffer, 0, buffer.length);
                if (readBytes == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = readBytes;

                // Search the newly read data.
                for (int i = pos; i != end; ++i) {
                    // Did we find a LF character?
                    if (buffer[i] == LF) {
                        // When LF is the first byte of the new chunk, nothing more is written and
                        // the line is what was already copied.
                        int newPos = i;
                        // A trailing CR is dropped by the stream's toString().
                        if (newPos != pos) {
                            out.write(buffer, pos, newPos - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            } while (true);
        }
    }

}
