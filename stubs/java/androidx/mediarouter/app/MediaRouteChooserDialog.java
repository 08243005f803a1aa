// Stand-in for AndroidX MediaRouter (androidx.mediarouter:mediarouter), which the registry does not
// serve: the dialog listing the routes that match a selector. This host has no cast devices, so
// the dialog shows its title and an empty list.
package androidx.mediarouter.app;

import android.app.Dialog;
import android.content.Context;
import androidx.mediarouter.media.MediaRouteSelector;

public class MediaRouteChooserDialog extends Dialog {
    private MediaRouteSelector routeSelector;

    public MediaRouteChooserDialog(Context context) {
        super(context);
    }

    public MediaRouteSelector getRouteSelector() {
        return routeSelector;
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        if (selector == null) {
            throw new IllegalArgumentException("selector must not be null");
        }
        this.routeSelector = selector;
    }
}
