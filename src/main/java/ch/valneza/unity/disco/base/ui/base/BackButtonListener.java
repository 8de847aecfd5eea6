package ch.valneza.unity.disco.base.ui.base;

/**
 * Implementations report whether they handled the back press themselves.
 */
public interface BackButtonListener {

    /**
     * @return true if the back press was consumed, false otherwise.
     */
    boolean onBackPressed(boolean firstCall);
}
