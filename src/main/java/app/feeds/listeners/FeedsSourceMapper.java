/*
 * Maps each new ArticlesLoadingParameters to a new coroutine-backed LiveData of feed data. It
 * cancels the view model's current job, stores a new one in its place, and builds a context from
 * that job plus the immediate main dispatcher. The returned LiveData runs the view model's source
 * block with these parameters, so only the load for the latest parameters stays active.
 */
package app.feeds.listeners;

import androidx.arch.core.util.Function;

import ch.valneza.disco.ui.screens.feeds.FeedsViewModel;
import ch.valneza.disco.ui.screens.feeds.FeedsViewModel$source$1$1;
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters;

import androidx.lifecycle.CoroutineLiveDataKt;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class FeedsSourceMapper implements Function {

    public final FeedsViewModel viewModel;

    public FeedsSourceMapper(FeedsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        FeedsViewModel this$0 = this.viewModel;
        ArticlesLoadingParameters params = (ArticlesLoadingParameters) o;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Cancel the previous load before starting a new one
        this$0.job.cancel((CancellationException) null);
        // Job(null) has no parent, so cancelling it on the next call stops only this load and
        // leaves other view-model work running.
        CompletableJob job = JobKt.Job(null);
        Intrinsics.checkNotNullParameter(job, "<set-?>");
        this$0.job = job;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The immediate dispatcher runs the block at once, without re-dispatching, when already on
        // the main thread.
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher.getImmediate();
        CoroutineContext context = ((ContextScope) CoroutineScopeKt.CoroutineScope(((JobImpl) job).plus(mainDispatcher))).getCoroutineContext();
        // The library's default timeout keeps the block running for a grace period after the last
        // observer leaves, before it is cancelled.
        return CoroutineLiveDataKt.liveData(context, CoroutineLiveDataKt.DEFAULT_TIMEOUT, new FeedsViewModel$source$1$1(this$0, params, context, null));
    }
}
