/*
 * Finds literal occurrences of the pattern's headerLayout text in the matcher's input by a plain
 * character-by-character scan.
 */
package app.util;

public class SubstringSearch extends PatternMatcher {

    public final SearchPattern pattern;

    public SubstringSearch(SearchPattern searchPattern, Pattern2 pattern, CharSequence input) {
        super(pattern, input);
        this.pattern = searchPattern;
    }

    @Override
    public int indexOf(int fromIndex) {
        int n = this.pattern.headerLayout.length();
        // The last start that still fits is length minus n, e.g. text "abcabc" with pattern "ca":
        // end is 4, starts 0 and 1 fail, and 2 matches and is returned.
        for (int end = this.searchItemsArrayId.length() - n; fromIndex <= end; fromIndex++) {
            boolean allMatch = true;
            for (int i = 0; i < n; i++) {
                if (this.searchItemsArrayId.charAt(i + fromIndex) != this.pattern.headerLayout.charAt(i)) {
                    allMatch = false;
                    break;
                }
            }
            if (allMatch) {
                return fromIndex;
            }
        }
        return -1;
    }

    @Override
    public int end(int start) {
        return start + this.pattern.headerLayout.length();
    }
}
