package app.util;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class ParcelableText implements Parcelable {
	public static final Creator<ParcelableText> CREATOR = new ParcelableTextCreator();

	public final String title;
	public final CharSequence text;
	public final int flags;
	public final Bundle extras;
	public Object platformObject;

	public ParcelableText(String title, CharSequence text, int flags, Bundle extras) {
		super();
		this.title = title;
		this.text = text;
		this.flags = flags;
		this.extras = extras;
	}

	public ParcelableText(Parcel in) {
		this.title = in.readString();
		this.text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
		this.flags = in.readInt();
		this.extras = in.readBundle(TokenHolder.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		TextUtils.writeToParcel(text, dest, flags);
		dest.writeInt(this.flags);
		dest.writeBundle(extras);
	}

	/**
	 * Wraps the given platform object in a {@link ParcelableText}.
	 * <p>
	 * Returns {@code null} if the object is {@code null} or the device runs
	 * below API level 21.
	 * 
	 * @param o the platform object to wrap
	 * @return the wrapper, or {@code null}
	 */
	public static ParcelableText fromPlatform(Object o) {
		if (o == null || Build.VERSION.SDK_INT < 21)
			return null;
		ParcelableText br = new ParcelableText(
				PlatformBridge.getTitle(o),
				PlatformBridge.getText(o),
				PlatformBridge.getFlags(o),
				PlatformBridge.getExtras(o));
		br.platformObject = o;
		return br;
	}

	/**
	 * Produces the corresponding platform object of this object. The returned
	 * object is cached, so the same object is returned for multiple calls.
	 * <p>
	 * When nothing is cached yet, the object is only created on API level 21
	 * or higher; otherwise {@code null} is returned.
	 * 
	 * @return the corresponding platform object, or {@code null}
	 */
	public Object toPlatform() {
		if (platformObject == null && Build.VERSION.SDK_INT >= 21)
			platformObject = PlatformBridge.createPlatformObject(title, text, flags, extras);
		return platformObject;
	}

	/**
	 * Gets the title.
	 * 
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Gets the text.
	 * 
	 * @return the text
	 */
	public CharSequence getText() {
		return text;
	}

	/**
	 * Gets the flags.
	 * 
	 * @return the flags
	 */
	public int getFlags() {
		return flags;
	}

	/**
	 * Gets the extras bundle.
	 * 
	 * @return the extras bundle
	 */
	public Bundle getExtras() {
		return extras;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		short key = (short) (SeedSource.value() ^ 0xffff87c9);
		short step = (short) (SeedSource.value() ^ 0xfffff46d);
		int[] codes = new int["".length()];
		CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharShifter shifter = CharShifter.of(codePoint);
			codes[count] = shifter.fromValue(shifter.toValue(codePoint) - (count * step ^ key));
			count++;
		}
		StringBuilder withText = builder.append(new String(codes, 0, count)).append((Object) text);
		short offset = (short) (MaskSource.value() ^ 0x35e2);
		short shift = (short) (MaskSource.value() ^ 0xf06);
		int[] flagCodes = new int["".length()];
		CodePointCursor flagCursor = new CodePointCursor("");
		int flagCount = 0;
		while (flagCursor.hasNext()) {
			int codePoint = flagCursor.next();
			CharShifter shifter = CharShifter.of(codePoint);
			flagCodes[flagCount] = shifter.fromValue(shifter.toValue(codePoint) - (offset + flagCount) + shift);
			flagCount++;
		}
		return withText.append(new String(flagCodes, 0, flagCount)).append(flags)
				.append(StringDecoder.unmask("", (short) (SeedSource.value() ^ 0xffffb12b))).append(extras).toString();
	}
}
