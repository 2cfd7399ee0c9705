/*
 * Mutable holder for the state of a progress display. Its getters and setters read and write the
 * public fields directly, with no validation or copying. Mode, both offsets and level start at -1
 * to mark them unset, while count starts at 0.
 */
package app.util;

public final class ProgressState {
    public boolean enabled;
    public String title;
    public String text;
    public String label;
    public String tag;
    public int[] indices;

    /**
     * -1 means the mode has not been set; level uses the same sentinel.
     */
    public int mode = -1;
    /**
     * Offsets are longs with -1 as the unset value, so a real offset of 0 stays distinct from
     * none.
     */
    public long startOffset = -1L;
    public long endOffset = -1L;
    public int level = -1;
    /**
     * count has no sentinel, so 0 means both unset and zero.
     */
    public int count;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Deprecated
    public int[] getIndices() {
        // Returns the stored array itself, so changes made by the caller change this state.
        return indices;
    }

    @Deprecated
    public void setIndices(int[] indices) {
        // Keeps the caller's array without copying it.
        this.indices = indices;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }
}
