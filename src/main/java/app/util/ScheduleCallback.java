package app.util;

/** Told when an event that was sent has been scheduled for upload. */
public interface ScheduleCallback extends SendCallback {
}
