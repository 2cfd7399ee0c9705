package app.util;

public class Sentinel {}
