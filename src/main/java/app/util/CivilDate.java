package app.util;

/** A month given by its year and month, or by a time inside it. */
public class CivilDate extends Month {
    public CivilDate(int year, int month) {
        super(year, month);
    }

    public static CivilDate of(int year, int month) {
        return new CivilDate(year, month);
    }

    public static CivilDate fromMillis(long time) {
        Month month = Month.fromMillis(time);
        return new CivilDate(month.year, month.month);
    }
}
