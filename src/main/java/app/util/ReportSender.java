/*
 * Each field is filled once in the constructor from RequestBuilder's static getter of the matching
 * name, and nothing sets it afterwards.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

/** What a {@link RequestBuilder} collects, fixed once it is built. */
public final class ReportSender {
    public final String title;
    public final String message;
    public final String tags;
    public final String category;
    public final String type;
    public final String label;
    public final Uri data;
    public final Bundle extras;
    public final String sender;

    /**
     * The constructor is package-private, so only code in app.util can build one. Later
     * reassignments in the builder do not change the fields read here.
     */
    ReportSender(RequestBuilder builder, Object unused) {
        this.title = RequestBuilder.getTitle(builder);
        this.message = RequestBuilder.getMessage(builder);
        this.tags = RequestBuilder.getTags(builder);
        this.category = RequestBuilder.getCategory(builder);
        this.type = RequestBuilder.getType(builder);
        this.label = RequestBuilder.getLabel(builder);
        this.data = RequestBuilder.getData(builder);
        this.extras = RequestBuilder.getExtras(builder);
        this.sender = RequestBuilder.getSender(builder);
    }
}
