package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.ThreadPoolDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.internal.Intrinsics;

public class CoroutineDispatchers {

    public final CoroutineContext ioContext;
    public final CoroutineContext networkContext;
    public final CoroutineContext uiContext;

    // Each set bit in defaults selects the built-in context; a clear bit uses the passed context.
    public CoroutineDispatchers(
            CoroutineContext ioContext,
            CoroutineContext networkContext,
            CoroutineContext uiContext,
            int defaults
    ) {
        CoroutineContext ui = uiContext;
        CoroutineContext io;
        // Bit 1 selects io, bit 2 network and bit 4 ui. A clear bit keeps the passed context, which
        // must not be null when it reaches Intrinsics.checkNotNullParameter.
        if ((defaults & 1) != 0) {
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            io = Dispatchers.getIO();
        } else {
            io = ioContext;
        }
        CoroutineContext network;
        if ((defaults & 2) != 0) {
            // Each instance built with bit 2 makes its own ExecutorCoroutineDispatcher.
            network = ThreadPoolDispatcherKt.newFixedThreadPoolContext(5, "networkIO");
        } else {
            network = networkContext;
        }
        if ((defaults & 4) != 0) {
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            ui = MainDispatcherLoader.dispatcher;
        }
        Intrinsics.checkNotNullParameter(io, "ioContext");
        Intrinsics.checkNotNullParameter(network, "networkContext");
        Intrinsics.checkNotNullParameter(ui, "uiContext");
        this.ioContext = io;
        this.networkContext = network;
        this.uiContext = ui;
    }

    public CoroutineDispatchers() {
        // 7 sets all three bits, so this form fills every context.
        this((CoroutineContext) null, (CoroutineContext) null, (CoroutineContext) null, 7);
    }

}
