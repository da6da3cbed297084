package com.bm.pollutionmap.activity.permission;

/**
 * The permission request screen under its other name; see the uiutils one.
 */
public class PermissionRequestActivity extends com.bm.pollutionmap.activity.uiutils.PermissionRequestActivity {
}
