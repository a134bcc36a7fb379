/*
 * FilterInputStream whose skip keeps going until n bytes have been passed or the stream ends.
 */
package com.ali.andlabs.media;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkippingInputStream extends FilterInputStream {

	public SkippingInputStream(InputStream in) {
		super(in);
	}
	
	// when the wrapped stream skips nothing, a byte is read to tell a stall from end of stream
	@Override
	public final long skip(long n) throws IOException {
		long m = 0L;
		while (m < n) {
			long skipped = in.skip(n - m);
			if (skipped == 0L) {
				int b = read();
				if (b < 0)
					break;
				// Example: with n = 5, a wrapped skip of 3 and then 0 reads one byte, giving m =
				// 4, and the next pass skips the last byte.
				m++;
			}
			m += skipped;
		}
		return m;
	}
}
