/*
 * Reads a whole file and decodes it as text using the platform's default charset.
 */
package app.device.info;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileTextReader {
    public static String cachedText;
    public static String readText(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        // The buffer size comes from the file length cast to int, so the whole file is held in
        // memory at once.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }
}
