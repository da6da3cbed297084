// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: reads a file into bytes (empty when it can't be read).
package com.umeng.socialize.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class SocializeUtils {
    public static byte[] File2byte(File pFile) {
        try {
            return Files.readAllBytes(pFile.toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
