/*
 * Relays search-box events to a KioskActivity through its static helpers, each of which takes the
 * activity as an argument. A submit records the query text. Every text change writes debug lines,
 * then stores the text and refreshes results when the text is non-empty, or when it is empty but
 * the stored query was not.
 */
package app.util;

import android.widget.SearchView;

import com.zebra.mdna.dg.kiosk.KioskActivity;

public class KioskSearchListener implements SearchView.OnQueryTextListener {

    /**
     * Fixed at construction and passed to every KioskActivity helper this listener calls.
     */
    public final KioskActivity activity;

    public KioskSearchListener(final KioskActivity kioskActivity) {
        this.activity = kioskActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // onSearchSubmit is called before the submitted text is stored as the query.
        KioskActivity.onSearchSubmit(this.activity);
        KioskActivity.setSearchQuery(this.activity, s);
        // Returning true tells SearchView the submit was handled, so it skips its default search
        // action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Each block below decodes an obfuscated log text.
        StringBuilder builder = new StringBuilder();
        short key = (short) (MaskProvider.seedValue() ^ 0xffff9efe);
        int[] chars = new int[""
                .length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each value is lowered by three times key plus its index; with a key of 2, index 1
            // drops by 7.
            chars[i] = codec.encode(codec.decode(codePoint) - (key + key + key + i));
            i++;
        }
        // The message is the built prefix followed by the raw query text.
        String message = builder.append(new String(chars, 0, i)).append(s).toString();
        short tagKey = (short) (XorShiftState.seedValue() ^ 0xffff84a5);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagIndex = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            tagChars[tagIndex] = codec.encode(codec.decode(codePoint) - (tagKey + tagIndex));
            tagIndex++;
        }
        // This tag is used for every debug line this method writes.
        String tag = new String(tagChars, 0, tagIndex);
        AppLog.debug(tag, message);
        StringBuilder lengthBuilder = new StringBuilder();
        short lengthKey = (short) (OffsetProvider.seedValue() ^ 0xffffde0a);
        short lengthStep = (short) (OffsetProvider.seedValue() ^ 0xffff8c25);
        int[] lengthChars = new int["".length()];
        CharCursor lengthCursor = new CharCursor("");
        int lengthIndex = 0;
        while (lengthCursor.hasNext()) {
            int codePoint = lengthCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            lengthChars[lengthIndex] = codec.encode((lengthIndex * lengthStep ^ lengthKey) + codec.decode(codePoint));
            lengthIndex++;
        }
        // Logs the built prefix followed by the query length, such as 3 for "abc".
        AppLog.debug(tag, lengthBuilder.append(new String(lengthChars, 0, lengthIndex)).append(s.length()).toString());
        // Any non-empty text stores the query and refreshes at once, so results follow each
        // keystroke.
        if (s.length() > 0) {
            short changeKey = (short) (SaltProvider.seedValue() ^ 0xffff825c);
            short changeOffset = (short) (SaltProvider.seedValue() ^ 0xffffed86);
            int[] changeChars = new int["".length()];
            CharCursor changeCursor = new CharCursor("");
            int changeIndex = 0;
            while (changeCursor.hasNext()) {
                int codePoint = changeCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                changeChars[changeIndex] = codec.encode(changeKey + changeIndex + codec.decode(codePoint) - changeOffset);
                changeIndex++;
            }
            AppLog.debug(tag, new String(changeChars, 0, changeIndex));
            KioskActivity.setSearchQuery(this.activity, s);
            KioskActivity.refreshResults(this.activity);
        } else if (KioskActivity.getSearchQuery(this.activity).length() > 0 && s.length() == 0) {
            short clearKey = (short) (ShiftProvider.seedValue() ^ 0x6667);
            short clearOffset = (short) (ShiftProvider.seedValue() ^ 0x1bd3);
            int[] clearChars = new int[""
                    .length()];
            CharCursor clearCursor = new CharCursor("");
            int clearIndex = 0;
            while (clearCursor.hasNext()) {
                int codePoint = clearCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                clearChars[clearIndex] = codec.encode(codec.decode(codePoint) - (clearKey + clearIndex) - clearOffset);
                clearIndex++;
            }
            AppLog.debug(tag, new String(clearChars, 0, clearIndex));
            // Storing the empty text makes the next empty change fail the stored-query check.
            KioskActivity.setSearchQuery(this.activity, s);
            KioskActivity.refreshResults(this.activity);
        }
        // Returning false leaves SearchView to apply its default handling, such as showing
        // suggestions.
        return false;
    }
}
