/*
 * Base for a response body whose subclasses supply length, content type and source; readString
 * decodes the whole source as text.
 */
package net.jalvovia;

import httputil.HttpUtil;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

import okio.BufferedSource;

import util.SheetLayout;

public abstract class ResponseBody implements Closeable, AutoCloseable {
	public Disposable cache;

	@Override // java.io.Closeable, java.lang.AutoCloseable
	public void close() {
		HttpUtil.closeQuietly(source());
	}

	public abstract long contentLength();

	public abstract HomeScreenState contentType();

	public abstract BufferedSource source();


	public final String readString() throws IOException {
		BufferedSource source = source();
		String result;
		try {
			HomeScreenState contentType = contentType();
			// Without a content type, or with one that yields no charset, decoding falls back to
			// UTF-8.
			Charset charset = contentType == null ? null : contentType.charset(Charsets.UTF_8);
			if (charset == null) {
				charset = Charsets.UTF_8;
			}
			result = source.readString(HttpUtil.readBomAsCharset(source, charset));
		} catch (Throwable easel) {
			try {
				throw easel;
			} finally {
				SheetLayout.closeFinally(source, easel);
			}
		}
		source.close();
		return result;
	}
}
