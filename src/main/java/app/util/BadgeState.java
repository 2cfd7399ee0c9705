/*
 * Holds the mutable settings of one badge (colors, alpha, count, paddings, offsets, gravity, style
 * and accessibility text) and carries them across process boundaries as a Parcelable. The Context
 * constructor fills defaults from resources, while the Parcel constructor and writeToParcel must
 * agree on the exact order of twelve values. Static getter and setter pairs reach the public
 * fields from outside, and several pairs with different names touch the same field, so a write
 * through one is seen through the other.
 */
package app.util;

import com.zebra.mdna.dg.R;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public final class BadgeState implements Parcelable {

    /**
     * Opaque at 255 and number at -1 are the starting values for the Context constructor; the
     * Parcel constructor overwrites both with whatever was written.
     */
    public int alpha = 255;
    public int number = -1;
    public int backgroundColor;
    public int textColor;
    public int badgeStyle;
    public int verticalPadding;
    public int horizontalPadding;

    public CharSequence contentDescription;
    public int badgeResource;
    public int verticalOffset;
    public int horizontalOffset;

    /**
     * Android looks up this static CREATOR field by name when recreating a BadgeState from a
     * Parcel.
     */
    public static final Creator<BadgeState> CREATOR = new BadgeStateCreator();

    /**
     * Every static setter stores the value and returns it unchanged, so a call can sit inside a
     * larger expression.
     */
    public static int setHorizontalPadding(BadgeState state, int horizontalPadding) {
        state.horizontalPadding = horizontalPadding;
        return horizontalPadding;
    }

    public static int setBadgeResource(BadgeState state, int badgeResource) {
        state.badgeResource = badgeResource;
        return badgeResource;
    }

    public static CharSequence getContentDescription(BadgeState state) {
        return state.contentDescription;
    }

    public static int getHorizontalOffset(BadgeState state) {
        return state.horizontalOffset;
    }

    public static int getBackgroundColor(BadgeState state) {
        return state.backgroundColor;
    }

    public static int setBackgroundColor(BadgeState state, int backgroundColor) {
        state.backgroundColor = backgroundColor;
        return backgroundColor;
    }

    public static int setVerticalOffset(BadgeState state, int verticalOffset) {
        state.verticalOffset = verticalOffset;
        return verticalOffset;
    }

    public static int getBadgeStyle(BadgeState state) {
        return state.badgeStyle;
    }

    public static int setNumber(BadgeState state, int number) {
        state.number = number;
        return number;
    }

    public static int setAlpha(BadgeState state, int alpha) {
        state.alpha = alpha;
        return alpha;
    }

    public static int getVerticalOffset(BadgeState state) {
        return state.verticalOffset;
    }

    public static int getHorizontalPadding(BadgeState state) {
        return state.horizontalPadding;
    }

    public static int getTextColor(BadgeState state) {
        return state.textColor;
    }

    public static CharSequence setContentDescription(BadgeState state, CharSequence contentDescription) {
        state.contentDescription = contentDescription;
        return contentDescription;
    }

    public static int setBadgeStyle(BadgeState state, int badgeStyle) {
        state.badgeStyle = badgeStyle;
        return badgeStyle;
    }

    public static int getVerticalPadding(BadgeState state) {
        return state.verticalPadding;
    }

    public static int setHorizontalOffset(BadgeState state, int horizontalOffset) {
        state.horizontalOffset = horizontalOffset;
        return horizontalOffset;
    }

    public static int setVerticalPadding(BadgeState state, int verticalPadding) {
        state.verticalPadding = verticalPadding;
        return verticalPadding;
    }

    public static int setTextColor(BadgeState state, int textColor) {
        state.textColor = textColor;
        return textColor;
    }

    public static int getNumber(BadgeState state) {
        return state.number;
    }

    public static int getAlpha(BadgeState state) {
        return state.alpha;
    }

    public static int getBadgeResource(BadgeState state) {
        return state.badgeResource;
    }

    /**
     * textColor comes from the default color of the badge text appearance's color list, and the
     * description comes from a string resource; badgeStyle holds the id R.string.badge_style,
     * while backgroundColor, paddings, offsets and gravity stay 0.
     */
    public BadgeState(Context context) {
        textColor = new TextAppearance(context, R.style.TextAppearance_MaterialComponents_Badge).textColor.getDefaultColor();
        contentDescription = context.getString(R.string.mtrl_badge_content_description);
        badgeResource = ResourceIds31.RESOURCE_ID;
        badgeStyle = R.string.badge_style;
    }

    /**
     * Reads the twelve values in exactly the order writeToParcel wrote them; adding or moving a
     * read without the matching write shifts every later field. contentDescription comes back as a
     * plain String, so any styling in the original CharSequence is not restored.
     */
    public BadgeState(Parcel in) {
        backgroundColor = in.readInt();
        textColor = in.readInt();
        alpha = in.readInt();
        number = in.readInt();
        verticalPadding = in.readInt();
        contentDescription = in.readString();
        badgeResource = in.readInt();
        verticalOffset = in.readInt();
        horizontalPadding = in.readInt();
        horizontalOffset = in.readInt();
        badgeGravity = in.readInt();
        badgeStyle = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(backgroundColor);
        dest.writeInt(textColor);
        dest.writeInt(alpha);
        dest.writeInt(number);
        dest.writeInt(verticalPadding);
        // contentDescription must be non-null here because toString is called on it; only its text
        // is written.
        dest.writeString(contentDescription.toString());
        dest.writeInt(badgeResource);
        dest.writeInt(verticalOffset);
        dest.writeInt(horizontalPadding);
        dest.writeInt(horizontalOffset);
        dest.writeInt(badgeGravity);
        dest.writeInt(badgeStyle);
    }

    /**
     * Declared after the methods but still serialized, eleventh in the parcel order.
     */
    public int badgeGravity;

    public static int getBadgeGravity(BadgeState state) {
        return state.badgeGravity;
    }

    public static int setBadgeGravity(BadgeState state, int gravity) {
        state.badgeGravity = gravity;
        return gravity;
    }

    /**
     * Shares verticalPadding with getVerticalPadding and setVerticalPadding:
     * setMaxCharacterCount(s, 4) makes getVerticalPadding(s) return 4.
     */
    public static int getMaxCharacterCount(BadgeState state) {
        return state.verticalPadding;
    }

    public static int setMaxCharacterCount(BadgeState state, int count) {
        state.verticalPadding = count;
        return count;
    }

    /**
     * Same textColor field as getTextColor and setTextColor.
     */
    public static int getBadgeTextColor(BadgeState state) {
        return state.textColor;
    }

    public static int setBadgeTextColor(BadgeState state, int color) {
        state.textColor = color;
        return color;
    }

    /**
     * Same contentDescription field as getContentDescription and setContentDescription.
     */
    public static CharSequence getContentDescriptionText(BadgeState state) {
        return state.contentDescription;
    }

    public static CharSequence setContentDescriptionText(BadgeState state, CharSequence text) {
        state.contentDescription = text;
        return text;
    }

    /**
     * Same badgeResource field as getBadgeResource, which the Context constructor seeds with
     * ResourceIds31.RESOURCE_ID.
     */
    public static int getContentDescriptionNumbersRes(BadgeState state) {
        return state.badgeResource;
    }

    public static int setContentDescriptionNumbersRes(BadgeState state, int resId) {
        state.badgeResource = resId;
        return resId;
    }

    /**
     * Same badgeStyle field as getBadgeStyle, which the Context constructor seeds with
     * R.string.badge_style.
     */
    public static int getContentDescriptionRes(BadgeState state) {
        return state.badgeStyle;
    }

    public static int setContentDescriptionRes(BadgeState state, int resId) {
        state.badgeStyle = resId;
        return resId;
    }
}
