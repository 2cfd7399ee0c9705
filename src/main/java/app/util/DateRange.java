/*
 * Builds a date range config in a fluent way. It starts from fixed minimum and maximum bounds set
 * in the static block, and each with-method overwrites a single field. build() fills in a missing
 * "now" and converts the millisecond fields to dates. It also passes the zone through a Bundle
 * before handing it to the new config.
 */
package app.util;

import android.os.Bundle;

public final class DateRange {
    public static final long MAX_DATE;
    public static final long MIN_DATE;
    public long endMillis = DateRange.MAX_DATE;
    public Long nowMillis;
    public long startMillis = DateRange.MIN_DATE;
    public ZoneInfo zone = ZoneFactory.of(Long.MIN_VALUE);
    public static final String EMPTY = AppUtils.decodeStringWithKey("", (short)(SharedKeyProvider.getKey() ^ 0xffff8305));

    public DateRange() {
    }

    static {
        MIN_DATE = CalendarFactory.toEpochMillis(CivilDate.of(1900, 0).millis);
        MAX_DATE = CalendarFactory.toEpochMillis(CivilDate.of(2100, 11).millis);
    }

    /**
     * Copies all four values from an existing config, including now, so build() keeps that value
     * instead of choosing one.
     */
    public DateRange(ConfigParcelable config) {
        this.startMillis = ConfigParcelable.getStart(config).millis;
        this.endMillis = ConfigParcelable.getEnd(config).millis;
        this.nowMillis = ConfigParcelable.getNow(config).millis;
        this.zone = ConfigParcelable.getZone(config);
    }

    public DateRange withStart(long start) {
        this.startMillis = start;
        return this;
    }

    public DateRange withEnd(long end) {
        this.endMillis = end;
        return this;
    }

    public DateRange withNow(long now) {
        this.nowMillis = Long.valueOf(now);
        return this;
    }

    public DateRange withZone(ZoneInfo zone) {
        this.zone = zone;
        return this;
    }

    public ConfigParcelable build() {
        if (this.nowMillis == null) {
            Long now = Long.valueOf(DatePickerFragment.currentMillis());
            // Today's millis are used only if they lie within start and end, inclusive. Example:
            // start 100, end 200, current 250 gives now 100, while current 150 keeps 150.
            this.nowMillis = (this.startMillis > now.longValue() || now.longValue() > this.endMillis) ? Long.valueOf(this.startMillis) : now;
        }

        Bundle bundle = new Bundle();
        // The zone is put into the bundle and read back under the same key, and the value read
        // back is the one passed to the config.
        String key = LegacyStrings.decodeOffset("", (short)(BundleKeySeed.getSeedInt() ^ 0xffffd413));
        bundle.putParcelable(key, this.zone);
        ZoneInfo zOrNull = bundle.getParcelable(key);

        return new ConfigParcelable(CivilDate.fromMillis(this.startMillis),
                                    CivilDate.fromMillis(this.endMillis),
                                    CivilDate.fromMillis(this.nowMillis.longValue()),
                                    zOrNull, null);
    }
}
