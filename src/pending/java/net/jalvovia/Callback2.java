/*
 * Callback for a call, receiving either an IOException on failure or the Response.
 */
package net.jalvovia;

import java.io.IOException;

public interface Callback2 {
	void onFailure(Call call, IOException exception);
	void onResponse(Call call, Response response);
}
