package ch.valneza.unitystory.ui.viewmodel

import android.os.Looper
import android.speech.tts.TextToSpeech
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.TTSState
import ch.valneza.unity.ui.base.UnityBaseApplication
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * Listening to an article: TTSViewModel, on the TTSManager of the application's unity graph, reads the
 * article's text with the system text-to-speech engine; shutting down releases the engine.
 */
@RunWith(RobolectricTestRunner::class)
class TTSViewModelTest {

    @Test
    fun aClickReadsTheArticleAndShuttingDownStopsIt() {
        val app = RuntimeEnvironment.getApplication() as UnityBaseApplication
        val viewModel = TTSViewModel(app.provideUnityBaseComponent().provideTTSManager())
        val article = Gson().fromJson(
            """{"id":"2001","type":"article","content":{"article":{"title":"Local team wins the cup final",
              "lead":"A late goal decided the final.","elements":[{"type":"textBlockArray","items":[
              {"type":"htmlTextItem","htmlText":"<p>The team won 2-1 after a goal in the last minute.</p>"}]}]}}}""",
            UnityArticle::class.java
        )
        viewModel.setTTSArticle(article)
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()!!
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)

        viewModel.ttsClick()
        val end = System.currentTimeMillis() + 5_000
        while (shadowOf(engine).lastSpokenText == null && System.currentTimeMillis() < end) Thread.sleep(20)
        val spoken = shadowOf(engine).spokenTextList.joinToString(" ")
        assertTrue(spoken, spoken.contains("The team won 2-1 after a goal in the last minute."))

        viewModel.shutDownTTS()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TTSState.STATE_STOPPED, viewModel.ttsState.value)
        assertTrue(shadowOf(engine).isShutdown)
    }

    @Test
    fun changingTheSpeedWhileStoppedDoesNotStartReading() {
        val app = RuntimeEnvironment.getApplication() as UnityBaseApplication
        val viewModel = TTSViewModel(app.provideUnityBaseComponent().provideTTSManager())
        val article = Gson().fromJson(
            """{"id":"2002","type":"article","content":{"article":{"title":"New bridge opens",
              "lead":"The bridge links both banks.","elements":[{"type":"textBlockArray","items":[
              {"type":"htmlTextItem","htmlText":"<p>The first cars crossed the bridge this morning.</p>"}]}]}}}""",
            UnityArticle::class.java
        )
        viewModel.setTTSArticle(article)
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()!!
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)

        viewModel.ttsSpeedClick()
        Thread.sleep(1_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TTSState.STATE_STOPPED, viewModel.ttsState.value)
        assertEquals(emptyList<String>(), shadowOf(engine).spokenTextList)
        viewModel.shutDownTTS()
    }
}
