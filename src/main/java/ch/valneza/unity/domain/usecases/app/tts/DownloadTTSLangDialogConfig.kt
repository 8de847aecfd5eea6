/*
 * Holds the activity and texts for the dialog offering a TTS language download.
 */
package ch.valneza.unity.domain.usecases.app.tts

import android.app.Activity

class DownloadTTSLangDialogConfig(val activity: Activity, val alertTitle: String, val alertMessage: String, val negativeButton: String, val positiveButton: String)
