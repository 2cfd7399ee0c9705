/*
 * Mutable set of display flags, plus a mode that setActive and setPinned recompute from active and
 * pinned. The mode is PINNED when pinned takes precedence, ACTIVE when only active counts, and
 * null otherwise. The two setters rank the flags differently. setMode, or a direct write to a
 * public field, can leave mode out of step with the booleans. The defaults of active true, pinned
 * false and mode ACTIVE are consistent with each other.
 */
package app.util;

public class FlagSet2 {
    /**
     * Starts at -1, and setLevel checks no range.
     */
    public int level = -1;
    public boolean enabled = false;
    public boolean visible = false;
    public boolean locked = false;

    public boolean active = true;
    public boolean pinned = false;
    public boolean hidden = false;
    public boolean selected = false;
    public FlagMode mode = FlagMode.ACTIVE;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;

        // Here pinned counts only while active, so with pinned true, setActive(false) still gives
        // null.
        if (active && pinned) {
            mode = FlagMode.PINNED;
        } else if (active) {
            mode = FlagMode.ACTIVE;
        } else {
            mode = null;
        }
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;

        // Here pinned wins regardless of active: with active false, setPinned(true) gives PINNED,
        // whereas setActive(false) would give null.
        if (pinned) {
            mode = FlagMode.PINNED;
        } else if (active) {
            mode = FlagMode.ACTIVE;
        } else {
            mode = null;
        }
    }

    public FlagMode getMode() {
        return mode;
    }

    public void setMode(FlagMode mode) {
        this.mode = mode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
