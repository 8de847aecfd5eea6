package com.longtailvideo.jwplayer.core.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.util.FileDownloader;
import com.longtailvideo.jwplayer.util.IoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This task downloads a manifest file, keeps the files that were already listed in the cached
 * manifest and downloads everything that's new.
 */
public final class ManifestFetchTask extends AsyncTask {

	/**
	 * Set bits: 2 when a fetch is attempted and 4 when at least one new file is downloaded. They
	 * add to the installer's bit 1.
	 */
	public String manifestUrl;
	public String cacheDir;
	public ManifestListener listener;
	public byte updateFlags;
	public Context context;

	public ManifestFetchTask(Context context, String manifestUrl, String cacheDir, ManifestListener listener, byte updateFlags) {
		this.context = context;
		this.manifestUrl = manifestUrl;
		this.cacheDir = cacheDir;
		this.listener = listener;
		this.updateFlags = updateFlags;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		// Fetch manifest and build file list. If the last update happened less than 24 hours ago,
		// then we return the existing file list.

		long now = System.currentTimeMillis();
		SharedPreferences prefs = context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE);
		// Defaults to 0, so the first run always fetches. The value is written only after a
		// successful fetch, so failures retry on the next run.
		long lastUpdate = prefs.getLong("lastManifestFetch", 0L);
		final String destinationFileName = toFileName(manifestUrl);
		final String destinationFilePath = cacheDir + "/" + destinationFileName;
		List<String> cachedFileNames = filterManifestLines(IoUtils.readLines(new File(destinationFilePath)));
		// Only update if 24 hours have passed
		boolean update = now - lastUpdate > 24 * 60 * 60 * 1000;
		if (update) {
			updateFlags |= 2;
			return fetchManifest(now, destinationFileName, cachedFileNames);
		}
		return new ManifestResult(toFileNames(cachedFileNames));
	}

	@Override
	public final void onPostExecute(Object result) {
		// Error results still carry the cached file names. The listener then gets onManifestFailed
		// followed by onManifestReady with the old files.
		ManifestResult fetchRes = (ManifestResult) result;
		//noinspection ConstantConditions
		if (!isCancelled()) {
			if (fetchRes.error != null) {
				((CoreManager) listener).onManifestFailed(fetchRes.error);
			}
			if (fetchRes.files != null) {
                ((CoreManager) listener).onManifestReady(fetchRes.files, updateFlags);
            }
		}
	}

	@SuppressWarnings("ConstantConditions")
    public final ManifestResult fetchManifest(long now, String destinationFileName, List<String> cachedFileNames) {
        // Get a temp path for all downloads
		final String tmp = new File(cacheDir).getParentFile().getAbsolutePath() + "/jw_tmp_" + System.currentTimeMillis();
		File tmpDir = new File(tmp);
		File tmpCssDir = new File(tmp + "/css");
		// The css subfolder must exist because .css files are placed there.
		if (!(tmpDir.mkdirs() && tmpCssDir.mkdirs())) {
			return new ManifestResult(toFileNames(cachedFileNames), new OperationResult(3, context.getString(R.string.core_update_fs_error)));
		}
		// Get the manifest in the temp folder
		final String manifestLocalPath = tmp + "/" + destinationFileName;
		FileDownloader manifestFileDownloader = new FileDownloader(manifestUrl, manifestLocalPath, context);
		OperationResult manifest = manifestFileDownloader.download();
		if (manifest.code != -1) {
			IoUtils.deleteRecursively(tmpDir);
			return new ManifestResult(toFileNames(cachedFileNames), manifest);
		}
		//for each file listed in the manifest
		List<String> manifestFiles = filterManifestLines(IoUtils.readLines(new File(manifestLocalPath)));
		ArrayList<String> previousFiles = new ArrayList<String>(); //files that were previously on the manifest
		ArrayList<String> newFiles = new ArrayList<String>(); //new files to download from manifest

		for (String fileLine : manifestFiles) {
			// Matching uses whole manifest lines, so a file whose URL changes is downloaded again
			// even if its name stays the same.
			if (cachedFileNames.contains(fileLine)) {
				previousFiles.add(fileLine);
			} else {
				newFiles.add(fileLine);
			}
		}
		// copy the previous files from the cache dir into the temp folder
		for(String fileUrl : previousFiles) {
			String fileName = toFileName(fileUrl);
            boolean isCss = fileName.endsWith(".css");
            String currentPlayerDir = this.cacheDir;
            String tmpFolder = tmp + "/" + (isCss ? "css/" : "");

            String sourcePath = currentPlayerDir + "/" + (isCss ? "css/".concat(fileName) : fileName);
            String destPath = tmpFolder + fileName;

            IoUtils.copyFile(sourcePath, destPath);
		}
		// Download the new files to tmp folder
		if (newFiles.size() > 0) {
			//flag that we're downloading at least one new file
			updateFlags |= 4;
		}
		for (String fileUrl : newFiles) {
		   // Get the file name from the url
			String fileName = toFileName(fileUrl);
			// determine target folder
			String dirPath = tmp + "/" + (fileName.endsWith(".css") ? "css/" : "");
			String destinationPath = dirPath + fileName;
			// Download file
		   FileDownloader fd = new FileDownloader(fileUrl, destinationPath, context);
		   OperationResult op = fd.download();
		   // Any failed download discards the whole staging directory, and cacheDir stays as it
		   // was.
		   if (op.code != -1) {
		      // Discard the temp folder
		      IoUtils.deleteRecursively(tmpDir);
		      return new ManifestResult(toFileNames(cachedFileNames), op);
		   }
		}
		List<String> newFileList = toFileNames(manifestFiles);
		// Copy all files back to the cache dir
		boolean floatingCopyResult = IoUtils.replaceDirectory(tmp, cacheDir);
		if (!floatingCopyResult) {
			IoUtils.deleteRecursively(tmpDir);
			return new ManifestResult(toFileNames(cachedFileNames), new OperationResult(4, context.getString(R.string.core_update_fs_error)));
		}
		// Remember when the manifest was fetched
		context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE).edit().putLong("lastManifestFetch", now).apply();
		// Signal we're done fetching manifests
		return new ManifestResult(newFileList);
	}

	public static List<String> toFileNames(List<String> manifestFiles) {
		ArrayList<String> list = new ArrayList<String>();
		for (String file : manifestFiles) {
			list.add(toFileName(file));
		}
		return list;
	}

	/**
	 * Returns the text after the last slash, e.g. a/b/c.js gives c.js. A string with no slash is
	 * returned whole.
	 */
	public static String toFileName(String uri) {
		return uri.substring(uri.lastIndexOf("/") + 1);
	}

	public static List<String> filterManifestLines(List<String> manifestFiles) {
		ArrayList<String> list = new ArrayList<String>();
		for (String file : manifestFiles) {
			// Blank lines and lines starting with # are dropped.
			if (!file.isEmpty() && !file.startsWith("#")) {
				list.add(file);
			}
		}
		return list;
	}

	/**
	 * Used to return complex update results from the async task
	 */
	public final class ManifestResult {

		public OperationResult error;
		public List<String> files;

		public ManifestResult(List<String> files) {
			this.files = files;
		}

		public ManifestResult(List<String> files, OperationResult error) {
			this(files);
			this.error = error;
		}
	}

	public interface ManifestListener {
	}
}
