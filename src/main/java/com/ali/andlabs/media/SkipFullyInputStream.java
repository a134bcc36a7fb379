/*
 * Input stream wrapper whose skip keeps going until n bytes are passed or the stream ends, rather
 * than stopping at the first short skip.
 */
package com.ali.andlabs.media;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipFullyInputStream extends FilterInputStream {
    public SkipFullyInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final long skip(final long n) throws IOException {
        long total = 0L;
        while (total < n) {
            long skipped = this.in.skip(n - total);
            // A zero skip does not have to mean end of stream, so one byte is read to tell: -1
            // stops the loop, and anything else counts as one skipped byte.
            if (skipped == 0L) {
                if (read() < 0) {
                    break;
                }
                skipped = 1L;
            }

            total += skipped;
        }

        return total;
    }
}
