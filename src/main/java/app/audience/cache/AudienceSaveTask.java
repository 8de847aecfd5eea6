package app.audience.cache;

import ch.brivetro.digital.audience.AudienceCache;

import app.device.info.BeagleLog;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Writes one audience set to the cache folder as JSON; the file name joins the formatted date, the
 * group and the client reference, so a second save for the same day, group and client overwrites
 * the first.
 */
public final class AudienceSaveTask implements Runnable {

    public final AudienceCache cache;

    public final String audienceGroup;
    public final String clientRef;
    public final Audiences audiences;

    public AudienceSaveTask(AudienceCache cache, String group, String clientRef, Audiences audiences) {

        this.cache = cache;
        this.audienceGroup = group;
        this.clientRef = clientRef;
        this.audiences = audiences;
    }

    @Override
    public final void run() {

        Throwable error = null;
        try {
            SimpleDateFormat format = (SimpleDateFormat) cache.dateFormat.getValue();
            String date = format.format(new Date());
            String fileName = date + "_" + audienceGroup + "_" + clientRef;
            // The folder is created on demand because the cache path may not exist on first use.
            File cacheFlder = new File(cache.getCachePath());
            if (!cacheFlder.exists()) {
                cacheFlder.mkdirs();
            }
            File cacheFile = new File(cache.getCachePath(), fileName);
            if (!cacheFile.exists()) {
                cacheFile.createNewFile();
            }
            String json = cache.gson.toJson(this.audiences);
            FilesKt.writeText(cacheFile, json, Charsets.UTF_8);
            // Any failure, including folder or file creation, is caught and only logged; callers
            // never learn that the save failed.
        } catch (Throwable th) {
            error = th;
        }
        if (error != null) {
            BeagleLog.logDebugThrowable("AudienceCache", "Error save to cache", error);
        }
    }
}
