/*
 * Exposes one public path constant, so picture saves follow StaticField.SDCARD_PATH.
 */
package com.bm.pollutionmap.http;

/**
 * Local places the old screens save pictures to.
 */
public class ApiUrls {

    public static final String IMAGE_DIR = StaticField.SDCARD_PATH;
}
