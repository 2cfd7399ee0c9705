package com.zebra.mdna.dg.ui.proximity;

import com.zebra.mdna.dg.BaseActivity;

/**
 * PLACEHOLDER until issue 23 merges the ten first-commit pieces of ProximityActivity (pending/) into the build:
 * the launcher's chain starts this screen by class (BaseActivity, the device list's menu). The merged
 * ProximityActivity.kt replaces this file: `git rm` it when the Kotlin class comes in.
 */
public class ProximityActivity extends BaseActivity {
}
