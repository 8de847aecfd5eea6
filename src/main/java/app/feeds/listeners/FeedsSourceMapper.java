package app.feeds.listeners;

import androidx.arch.core.util.Function;

import ch.valneza.disco.ui.screens.feeds.FeedsViewModel;
import ch.valneza.disco.ui.screens.feeds.FeedsViewModel$source$1$1;
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters;

import com.google.firebase.inappmessaging.internal.Logging;

import j.a.j1;
import j.a.m0;
import j.a.m1;
import j.a.m2.h_2;
import j.a.m2.q_2;
import j.a.u;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ImageViewExtensionKt;

/**
 * Maps each new set of loading parameters to a fresh LiveData source, keeping at most one active
 * load job in the view model.
 */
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
        Logging.y(this$0.job, null, 1, null);
        // The new job becomes the parent of the context below, so the next apply call can cancel
        // this load through this$0.job.
        u job = Logging.d(null, 1);
        Intrinsics.checkNotNullParameter(job, "<set-?>");
        this$0.job = job;
        m0 dispatchers = m0.c;
        m1 mainDispatcher = q_2.b.C0();
        // The load runs on the main dispatcher combined with the new job.
        CoroutineContext context = ((h_2) Logging.b(((j1) job).plus(mainDispatcher))).a_4;
        return ImageViewExtensionKt.liveData(context, 0L, new FeedsViewModel$source$1$1(this$0, params, context, null), 2);
    }
}
