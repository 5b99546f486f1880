/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves:
 * byte formatting for logs.
 */
package cn.com.heaton.blelibrary.ble.utils;

public class ByteUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /** Upper-case hex, bytes separated by spaces ("FF FA 05"); "" for null. */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }
}
