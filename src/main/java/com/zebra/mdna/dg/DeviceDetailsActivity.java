package com.zebra.mdna.dg;

/**
 * PLACEHOLDER until issue 22 brings the first-commit DeviceDetailsActivity from pending/ into the build: the
 * launcher's chain starts this screen by class (BaseActivity, the device list's menu). Whoever moves the real
 * file in replaces this one: `git rm` it, then `git mv pending/com/zebra/mdna/dg/DeviceDetailsActivity.java ...`.
 */
public class DeviceDetailsActivity extends BaseActivity {
}
