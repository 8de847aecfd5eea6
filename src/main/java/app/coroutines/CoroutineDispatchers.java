package app.coroutines;

import i.p.e_2;

import j.a.a0;
import j.a.b2;
import j.a.m0;
import j.a.m1;
import j.a.m2.q_2;

import kotlin.jvm.internal.Intrinsics;

public class CoroutineDispatchers {

    public final i.p.e_2 ioContext;
    public final i.p.e_2 networkContext;
    public final i.p.e_2 uiContext;

    // Each set bit in defaults selects the built-in context; the passed contexts are not used.
    public CoroutineDispatchers(
            i.p.e_2 ioContext,
            i.p.e_2 networkContext,
            i.p.e_2 uiContext,
            int defaults
    ) {
        m1 ui = null;
        a0 io;
        // Bit 1 selects io, bit 2 network and bit 4 ui. A clear bit leaves that context null when
        // it reaches Intrinsics.e.
        if ((defaults & 1) != 0) {
            m0 dispatchers = m0.c;
            io = m0.b;
        } else {
            io = null;
        }
        b2 network;
        if ((defaults & 2) != 0) {
            // Each instance built with bit 2 makes its own b2.
            network = new b2(5, "networkIO");
        } else {
            network = null;
        }
        if ((defaults & 4) != 0) {
            m0 dispatchers = m0.c;
            ui = q_2.b;
        }
        Intrinsics.e(io, "ioContext");
        Intrinsics.e(network, "networkContext");
        Intrinsics.e(ui, "uiContext");
        this.ioContext = io;
        this.networkContext = network;
        this.uiContext = ui;
    }

    public CoroutineDispatchers() {
        // 7 sets all three bits, so this form fills every context.
        this((e_2) null, (e_2) null, (e_2) null, 7);
    }

}
