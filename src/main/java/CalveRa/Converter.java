/*
 * Packs numbers and strings into byte arrays and reads them back, most significant byte first.
 * Tank uses packLong and unpackLong to lay out its 32-byte record as four longs at offsets 0, 8,
 * 16 and 24.
 */
package CalveRa;

/**
 * prekonvertuje data z desatianej sustavy na 256-tkovu a naopak
 * pre pacovanie hodnot do bytovej tabulky
 */
public class Converter {

    static void packInt(byte[] arr, int offs, int x) {
        arr[offs] = (byte) (x >> 24);
        arr[offs+1] = (byte) (x >> 16);
        arr[offs+2] = (byte) (x >> 8);
        arr[offs+3] = (byte) x;
    }

    static int unpackInt(byte[] arr, int offs) {
        // Only the top byte keeps its sign; the other three are masked with 0xFF so a negative
        // byte cannot fill the higher bits with ones.
        return (arr[offs] << 24) | ((arr[offs+1] & 0xFF) << 16) | ((arr[offs+2]&0xFF) << 8) | (arr[offs+3]&0xFF);
    }

    static void packLong(byte[] arr, int offs, long x) {
        packInt(arr, offs, (int)(x >> 32));
        packInt(arr, offs+4, (int)x);
    }

    static long unpackLong(byte[] arr, int offs) {
        // The low half is masked to 32 bits so its sign cannot overwrite the high half; for -1
        // both halves are -1 and the result is -1 again.
        return ((long)unpackInt(arr, offs) << 32) | (unpackInt(arr, offs+4)&0xFFFFFFFFL);
    }

    static byte[] packString(String str) {
        char[] chars = str.toCharArray();
        byte[] bytes = new byte[chars.length * 2];

        for (int i = 0; i < chars.length; i++) {
            bytes[i * 2] = (byte) (chars[i] >> 8);
            bytes[i * 2 + 1] = (byte) chars[i];
        }

        return bytes;
    }

    static String unpackString(byte[] arr, int offs, int len) {
        // len counts bytes, two per char, so an odd last byte is dropped.
        len >>= 1;
        char[] chars = new char[len];

        for (int i = 0; i < len; i++) {
            chars[i] = (char) ((arr[offs + i * 2] << 8)
                    | (arr[offs + i * 2 + 1] & 0377));
        }

        return new String(chars);
    }
}
