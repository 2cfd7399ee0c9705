/*
 * URL span that opens its link in a Custom Tab whose toolbar color is read from the context's
 * theme. The Custom Tabs intent is built once in the constructor and reused on every click.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import java.lang.ref.WeakReference;

public final class CustomTabsUrlSpan extends URLSpan {
    public final WeakReference<Context> contextRef;
    public final CustomTabsIntent customTabsIntent;
    public final String url;

    public CustomTabsUrlSpan(Context context, String str) {
        super(str);
        // Held weakly so the span does not keep the context alive; once it is collected, onClick
        // does nothing.
        this.contextRef = new WeakReference<>(context);
        this.url = str;
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed, so typedValue.data holds the final color
        // value.
        context.getTheme().resolveAttribute(ResourceIds35.toolbarColorAttr, typedValue, true);
        this.customTabsIntent = new CustomTabsIntent.Builder().setToolbarColor(typedValue.data).setShowTitle(true).build();
    }

    @Override
    public void onClick(View view) {
        Context context = this.contextRef.get();
        if (context != null) {
            this.customTabsIntent.launchUrl(context, Uri.parse(this.url));
        }
    }
}
