/*
 * Holds a site name and a static flag. The flag starts false and changes only through setStatic.
 */
package com.zebra.mdna.dg.model;

public class SiteData {
    public String siteName;
    public boolean bStatic = false;

    public SiteData(String site) {
        siteName = site;
    }
    public void setStatic(boolean b) { bStatic = b;}
    public boolean isStatic() { return bStatic;}
    public String getSiteName() {
        return siteName;
    }
}
