// Stand-in for the support library's Custom Tabs (com.android.support:customtabs): opens the Uri with a plain
// ACTION_VIEW intent; the toolbar settings have no browser to apply to.
package android.support.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public final class CustomTabsIntent {

    private final Intent intent;

    private CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Activity activity, Uri url) {
        intent.setData(url);
        activity.startActivity(intent);
    }

    public static final class Builder {

        public Builder setShowTitle(boolean showTitle) {
            return this;
        }

        public Builder setCloseButtonIcon(Bitmap icon) {
            return this;
        }

        public Builder setToolbarColor(int color) {
            return this;
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(new Intent(Intent.ACTION_VIEW));
        }
    }
}
