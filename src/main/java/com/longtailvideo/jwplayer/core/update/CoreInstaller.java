/*
 * Installs the bundled web assets into the "jw_core" folder under the base directory as a
 * background task, then reports the outcome to CoreManager. doInBackground first deletes any
 * leftover "jw_tmp_" folders. It reinstalls when the build is a debug build, when the core folder
 * is missing, or when the stored version differs from coreVersion. Two asset trees are copied into
 * a fresh temp folder, which then replaces the core folder before the version is recorded.
 * onPostExecute runs on the main thread and calls onCoreReady with the flags on code -1, and
 * onInstallFailed otherwise.
 */
package com.longtailvideo.jwplayer.core.update;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.longtailvideo.jwplayer.BuildFlags;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.core.PreferenceStore;
import com.longtailvideo.jwplayer.util.AssetCopier;
import com.longtailvideo.jwplayer.util.IoUtils;

import java.io.File;

public final class CoreInstaller extends AsyncTask {
	/**
	 * Bit field passed on to onCoreReady; bit 1 means the assets were reinstalled, and
	 * ManifestFetchTask later adds bits 2 and 4 to the same value.
	 */
	public byte flags = 0;
	public final String baseDir;
	public final String coreVersion;
	public final InstallCallback callback;
	public final Context context;

	public interface InstallCallback {
	}

	public CoreInstaller(Context context, String baseDir, String coreVersion, InstallCallback cb) {
		this.context = context;
		this.baseDir = baseDir;
		this.coreVersion = coreVersion;
		this.callback = cb;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		//remove "tmp" directories
		File baseDirectory = new File(baseDir);
		if(baseDirectory.exists()) {
			for (File f : baseDirectory.listFiles()) {
				// Removes temp folders left by any earlier install or manifest fetch that stopped
				// before its swap or cleanup.
				if (f.isDirectory() && f.getName().startsWith("jw_tmp_")) {
						IoUtils.deleteRecursively(f);
				}
			}
		}

		String corePath = baseDir + "/jw_core";
		String oldVersion = PreferenceStore.getString(context, "version");

		final File coreDirectory = new File(corePath);
		if (BuildFlags.isDebug || !coreDirectory.exists() || !TextUtils.equals(coreVersion, oldVersion)) {
			// Indicate that we are installing the core
			this.flags |= 1;

			// The timestamp makes the folder name unique per run, and the "jw_tmp_" prefix lets
			// the cleanup above remove it if this run is interrupted.
			final String tmp = baseDir + "/jw_tmp_" + System.currentTimeMillis();
			File tmpDirFile = new File(tmp);
			if (!tmpDirFile.mkdirs()) {
				// Failure codes tell the stages apart: 3 is temp folder creation, 5 is asset copy,
				// 4 is the folder swap; -1 means success.
				return new OperationResult(3, context.getString(R.string.first_run_file_copy_error));
			}
			String[] rootAssetDirs = new String[]{"com/longtailvideo/android", "com/longtailvideo/player"};
			for (String asset: rootAssetDirs) {
				boolean b = AssetCopier.copyAssetDir(context, asset, tmp);
				if (!b) {
					IoUtils.deleteRecursively(tmpDirFile);
					return new OperationResult(5, context.getString(R.string.first_run_file_copy_error));
				}
			}

			boolean floatingCopyResult = IoUtils.replaceDirectory(tmp, corePath);
			if (!floatingCopyResult) {
				IoUtils.deleteRecursively(tmpDirFile);
				return new OperationResult(4, context.getString(R.string.first_run_file_copy_error));
			}
			// The version is stored only after the swap succeeds, so any failed install is retried
			// on the next run.
			PreferenceStore.putString(context, "version", coreVersion);
		}
		// Returned both after a successful install and when no install was needed; flags tell the
		// two apart.
		return new OperationResult(-1, "");
	}

	@Override
	public final void onPostExecute(Object o) {
		// The cast relies on doInBackground returning an OperationResult on every path.
		OperationResult result = (OperationResult) o;
		//noinspection ConstantConditions
		if (!isCancelled()) {
			if (result.code == -1) {
				((CoreManager) this.callback).onCoreReady(this.flags);
				return;
			}
			((CoreManager) this.callback).onInstallFailed(result);
		}
	}
}
