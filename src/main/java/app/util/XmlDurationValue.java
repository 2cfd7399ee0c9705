/*
 * A duration with two sets of fields: the original fields, and adjusted copies that getters read
 * when original is false. When the type is a TotalDurationType, getMonths and getSeconds return
 * totals and the other field getters return zero. Conversion to a calendar or Duration, formatting
 * and equality are all handed to the AbstractDateTimeType. toString formats once and caches the
 * text.
 */
package app.util;

import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * XML时长值，各时间字段的读取方式取决于时长类型
 */
public final class XmlDurationValue implements DurationValue {
    public String cachedText;
    public String lexicalValue;
    /**
     * Chooses which set of fields the getters read: true reads years through seconds, false reads
     * the adjusted fields.
     */
    public boolean original = true;

    //非0表示带符号
    public int sign;

    public int years;
    public int months;
    public int days;
    public int hours;
    public int minutes;
    public double seconds;

    /**
     * The adjusted fields stand in for the originals when original is false. code and flags have
     * getters; state is only carried along by clone.
     */
    public int adjustedYears, adjustedMonths, adjustedMinutes, adjustedDays, adjustedHours, code, flags, state;
    public double adjustedSeconds;

    public final AbstractDateTimeType type;

    /**
     * Fills the original fields; the adjusted fields, code, flags, state and cachedText start at
     * zero or null.
     */
    public XmlDurationValue(int years, int months, int days, int hours, int minutes, double seconds, int sign, String lexicalValue, boolean original, AbstractDateTimeType type) {
        this.years = years;
        this.months = months;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.sign = sign;
        this.type = type;
        this.lexicalValue = lexicalValue;
    }

    /**
     * Sets only the text and the type; every numeric field, sign included, starts at zero, so
     * hasSign returns false.
     */
    public XmlDurationValue(String lexicalValue, AbstractDateTimeType srcType) {
        this.lexicalValue = lexicalValue;
        type = srcType;
    }

    //时间的字符串表示法
    @Override
    public String getLexicalValue() {
        return lexicalValue;
    }

    /**
     * 转成XMLGregorianCalendar
     */
    @Override
    public XMLGregorianCalendar toCalendar() {
        return type.toCalendar(this);
    }

    /**
     * 返回使用原始字段的时长，必要时复制一份
     */
    @Override
    public DurationValue toOriginal() {
        // An instance whose flag is already true is returned as is, so callers may get back the
        // same object rather than a copy.
        XmlDurationValue result = this;

        if (!original) {
            // The copy keeps both sets of fields and cachedText; setting the flag makes its
            // getters read the original fields.
            result = (XmlDurationValue) clone();
            result.original = true;
        }

        return result;
    }

    @Override
    public Object clone() {
        XmlDurationValue newd = new XmlDurationValue(years, months, days, hours, minutes, seconds, sign, lexicalValue, original, type);
        newd.cachedText = cachedText;
        newd.state = state;
        newd.flags = flags;
        newd.code = code;
        newd.adjustedYears = adjustedYears;
        newd.adjustedMonths = adjustedMonths;
        newd.adjustedDays = adjustedDays;
        newd.adjustedHours = adjustedHours;
        newd.adjustedMinutes = adjustedMinutes;
        newd.adjustedSeconds = adjustedSeconds;

        return newd;
    }

    /**
     * 是否带符号
     */
    @Override
    public boolean hasSign() {
        return sign != 0;
    }

    /**
     * 获得小时
     */
    @Override
    public int getHours() {
        // A TotalDurationType exposes only total months and total seconds, so this getter and the
        // other plain field getters report zero for it.
        if (type instanceof TotalDurationType)
            return 0;

        return original ? hours : adjustedHours;
    }

    /**
     * 获得分钟
     */
    @Override
    public int getMinutes() {
        if (type instanceof TotalDurationType)
            return 0;

        return original ? minutes : adjustedMinutes;
    }

    /**
     * 获得年份
     */
    @Override
    public int getYears() {
        if (type instanceof TotalDurationType)
            return 0;

        return original ? years : adjustedYears;
    }

    /**
     * 获得月份，总计类型时返回总月数
     */
    @Override
    public int getMonths() {
        // Folds years into months; 1 year and 3 months gives 15.
        if (type instanceof TotalDurationType)
            return years * 12 + months;

        return original ? months : adjustedMonths;
    }

    /**
     * 获得天数
     */
    @Override
    public int getDays() {
        if (type instanceof TotalDurationType)
            return 0;

        return original ? days : adjustedDays;
    }

    /**
     * 获得秒数，总计类型时返回以秒计的总时长
     */
    @Override
    public double getSeconds() {
        if (type instanceof TotalDurationType) {
            // Years and months are left out of this total. Example: 1 day, 2 hours, 3 minutes and
            // 4.5 seconds gives 86400 + 7200 + 180 + 4.5 = 93784.5.
            return days * 24 * 60 * 60 + hours * 60 * 60 + minutes * 60 + seconds;
        }
        return original ? seconds : adjustedSeconds;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    /**
     * 转成Duration
     */
    @Override
    public Duration toDuration() {
        return type.toDuration(this);
    }

    /**
     * 由时长类型比较两个时长是否相等
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof XmlDurationValue))
            return false;

        // Two values are equal when type.compare returns zero; an object of any other class is
        // never equal.
        return type.compare(this, (XmlDurationValue) obj, true) == 0;
    }

    @Override
    public boolean isOriginal() {
        return original;
    }

    @Override
    public synchronized String toString() {
        // The first call formats and stores the text, and later calls return the stored text.
        // synchronized keeps two threads from formatting at once. Fields changed after the first
        // call are not reflected in the stored text.
        if (cachedText == null)
            cachedText = type.format(this);

        return cachedText;
    }
}
