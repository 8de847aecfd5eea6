/*
 * Keeps one plain-text log file per type in the app's external cache directory, at
 * .AlviFileLogger/events_<type>.log. The file's first line holds the date, in dd-MM-yyyy form, of
 * the day the file was started. When init finds a missing or different date, the file is truncated
 * and headed with today's date. Each log call then appends one timestamped line. The date is
 * checked only in init, so a logger object that lives past midnight keeps appending to the earlier
 * day's file.
 */
package com.melrefen;

import android.content.Context;
import android.os.Environment;


import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlviFileLogger {

  private final String LOG_FILE_NAME = "events_%s.log";
  private final String LOG_FILE_FOLDER = ".AlviFileLogger";
  private final String DATE_FORMAT = "dd-MM-yyyy";
  private final String LOG_ITEM_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss.SSS";

  private File outputFile;
  private SimpleDateFormat logItemDateFormat = new SimpleDateFormat(LOG_ITEM_DATE_FORMAT);
  private String type;

  public AlviFileLogger(Context context, String type) {
    this.type = type;
    init(context);
  }

  private void checkFileDate() {
    String currentDate = getCurrentDate();

    // When init could not create the file, outputFile is null and no date check is done.
    if (outputFile == null) return;
    BufferedReader br = null;
    String firstLine = null;
    try {
      FileReader fr = new FileReader(outputFile);
      br = new BufferedReader(fr);
      firstLine = br.readLine();
    } catch (IOException e) {

    } finally {
      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
        }
      }
    }
    // The reader is closed by this point.
    if (firstLine == null || firstLine.length() <= 0 || !currentDate.equals(firstLine)) {
      // Invalid file
      initFileWithCurrentDate(currentDate);
    }
  }

  private String getCurrentDate() {
    SimpleDateFormat currentDateFormat = new SimpleDateFormat(DATE_FORMAT);
    return currentDateFormat.format(new Date());
  }

  private String getFileName(String type) {
    return String.format(Locale.US, LOG_FILE_NAME, type);
  }

  private void initFileWithCurrentDate(String currentDate) {
    try {
      // Opening a PrintWriter on a File truncates any existing content.
      PrintWriter writer = new PrintWriter(outputFile);

      // The explicit "\r\n" ends the header line, so readLine in checkFileDate returns just the
      // date.
      writer.print(currentDate + "\r\n");
      writer.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  /* Checks if external storage is available for read */
  private boolean isExternalStorageReadable() {
    String state = Environment.getExternalStorageState();
    if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
      return true;
    else return false;
  }

  /* Checks if external storage is available for write */
  private boolean isExternalStorageWritable() {
    String state = Environment.getExternalStorageState();
    if (Environment.MEDIA_MOUNTED.equals(state)) return true;
    return false;
  }

  public String getLoggerFileDirectory(Context context) {
    // Builds the same path that init uses for outputFile.
    return context.getExternalCacheDir().getAbsolutePath()
        + "/"
        + LOG_FILE_FOLDER
        + "/"
        + getFileName(this.type);
  }

  public void init(Context context) {
    // Only readability is checked here; log separately requires the storage to be writable.
    if (!isExternalStorageReadable()) return;

    File loggerFileFolder = new File(context.getExternalCacheDir(), LOG_FILE_FOLDER);
    outputFile =
        new File(
            context.getExternalCacheDir(),
            new StringBuilder(LOG_FILE_FOLDER + "/")
                .append(getFileName(this.type))
                .toString());

    // The folder must exist before createNewFile, or that call fails with an IOException.
    if (!loggerFileFolder.exists()) loggerFileFolder.mkdirs();

    if (!outputFile.exists()) {
      try {
        outputFile.createNewFile();
        initFileWithCurrentDate(getCurrentDate());
      } catch (IOException e) {
        e.printStackTrace();
        // Setting outputFile to null turns every later log call on this object into a no-op.
        outputFile = null;
      }
    } else {
      checkFileDate();
    }
  }

  public void log(String message) {
    if (!isExternalStorageWritable() || outputFile == null) return;

    try {
      // The file is opened in append mode, then closed after each message, so every line reaches
      // the file before log returns. Lines read "dd-MM-yyyy HH:mm:ss.SSS: message".
      BufferedWriter bw = new BufferedWriter(new FileWriter(outputFile, true));
      bw.append(logItemDateFormat.format(new Date()) + ": " + message);
      bw.newLine();
      bw.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
