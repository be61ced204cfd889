/*
 * Sorts the device's system build into one of four ROM types and exposes the checks behind that
 * choice. getRomType tries three sources in a fixed order: a vendor version code read through
 * getSystemProperty, then a version parsed from Build.DISPLAY, then the API level. The first
 * source that matches wins, and the result is cached in the shared static romType.
 * getSystemProperty runs the getprop command in a child process and returns the first line of its
 * output. The version-code helpers print any parse failure and fall back to 0 or false instead of
 * throwing.
 */
package app.ui.window;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.parser.FlymeVersionParser;
import app.parser.MiuiVersionParser;

public class RomUtils {

    /**
     * Null until the first getRomType call; after that it holds a value from 1 to 4 and every
     * later call returns it unchanged. It is public, so code elsewhere can overwrite or reset it.
     */
    public static Integer romType;

    /**
     * rom的类型: 1 MIUI, 2 Flyme, 3 5.0 及以上, 4 其他
     */
    public static int getRomType() {
        if (null != romType) {
            return romType;
        }
        int type = 0;
        // The checks are ordered, so a device that passes both vendor checks and also runs API 21
        // or later still gets 1.
        if (isMiuiV6OrLater()) {
            type = 1;
        } else if (isFlymeV4OrLater()) {
            type = 2;
        } else if (isLollipopOrLater()) {
            type = 3;
        } else {
            type = 4;
        }
        romType = type;
        return type;
    }

    public static int getMiuiVersion() {
        String version = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(version)){
            try {
                return MiuiVersionParser.parse(version);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            // This blocks while a child process starts and writes to stdout, and only the first
            // line is read. An unset property gives an empty line, or null at end of stream, and
            // callers test for both with TextUtils.isEmpty.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            // An I/O failure from exec or readLine returns null instead of propagating the
            // exception.
            return null;
        } finally {
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != p) {
                // The process is destroyed on both the success path and the failure path.
                p.destroy();
            }
        }
        return line;
    }

    public static int getFlymeVersion() {
        final String display = Build.DISPLAY;
        if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
            final String ver = display.replaceAll("Flyme", "").replaceAll("OS", "").replaceAll(" ", "");
            // Only the leading number is parsed. For example, "Flyme OS 4.5" becomes "4.5" and
            // then "4". If nothing is left after stripping, substring throws.
            int end = 1;
            while (end < ver.length() && Character.isDigit(ver.charAt(0)) && Character.isDigit(ver.charAt(end))) {
                end++;
            }
            // Exceptions thrown by FlymeVersionParser.parse are not caught here, so they propagate
            // up through isFlymeV4OrLater and getRomType.
            return FlymeVersionParser.parse(ver.substring(0, end));
        }
        return 0;
    }

    /**
     * 是否为 5.0 或以上 Rom
     *
     * @return boolean
     */
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isFlymeV4OrLater() {
        return getFlymeVersion() >= 4;
    }

    public static boolean isMiuiV6OrLater() {
        final String version = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(version)){
            try {
                // Returns true when the parsed version code is at least 4; a parse failure is
                // printed and falls through to false.
                return MiuiVersionParser.parse(version) >= 4;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
