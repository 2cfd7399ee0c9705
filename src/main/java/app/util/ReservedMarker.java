package app.util;

public final class ReservedMarker {}
