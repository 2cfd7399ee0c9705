package app.util;

/** What a calendar lets the user pick: a day in the month grid, or a year in the year grid. */
public enum SelectorMode {
    DAY,
    YEAR
}
