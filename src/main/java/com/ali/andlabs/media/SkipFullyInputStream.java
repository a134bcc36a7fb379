package com.ali.andlabs.media;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipFullyInputStream extends FilterInputStream {
    public SkipFullyInputStream(InputStream paramInputStream) {
        super(paramInputStream);
    }

    @Override
    public final long skip(final long paramLong) throws IOException {
        long l1 = 0L;
        while (l1 < paramLong) {
            long l2 = this.in.skip(paramLong - l1);
            if (l2 == 0L) {
                if (read() < 0) {
                    break;
                }
                l2 = 1L;
            }

            l1 += l2;
        }

        return l1;
    }
}
