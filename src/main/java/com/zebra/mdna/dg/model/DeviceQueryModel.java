package com.zebra.mdna.dg.model;

import app.util.DeviceMode;

/** What a device list asks Firestore for: the site ("" for all), a search text, and a status filter with its mode. */
public class DeviceQueryModel {
    public String siteName = "";
    public String searchQuery = "";
    public String filterQuery = "";
    public DeviceMode filterMode = DeviceMode.ALL;
}
