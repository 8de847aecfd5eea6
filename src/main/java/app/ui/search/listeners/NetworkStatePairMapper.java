/*
 * Turns each NetworkState into a (state, query) pair, taking the query from the pair captured at
 * construction so observers can tell which search the state belongs to.
 */
package app.ui.search.listeners;

import androidx.arch.core.util.Function;

import ch.valneza.unity.sdk.model.data.NetworkState;

import kotlin.Pair;

public final class NetworkStatePairMapper implements Function {
    public final Pair pair;

    public NetworkStatePairMapper(Pair pair) {
        this.pair = pair;
    }

    public final Object apply(Object obj) {
        return new Pair((NetworkState) obj, this.pair.getSecond());
    }
}
