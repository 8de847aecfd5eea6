package ch.valneza.disco.misc.fragnav

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.client.core.ui.transition.NavigationConfig

/**
 * Keeps one stack of fragments in a container: the root fragment at the bottom, pushed fragments
 * on top. The fragment below the top is detached while covered and attached again when the top is
 * popped.
 */
class FragNavController(
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) {
    var rootFragmentPopupStrategy: Int = 0
    var createEager: Boolean = false

    private var rootFragments: List<Fragment> = emptyList()
    private val stack = ArrayList<Fragment>()
    private var tagCount = 0

    /** The stack's history: popping it drops entries without running a transaction. */
    val historyController = HistoryController()

    val currentFrag: Fragment?
        get() = stack.lastOrNull()

    fun setRootFragments(rootFragments: List<Fragment>) {
        this.rootFragments = rootFragments
    }

    /**
     * Shows the root fragment at [index]. After [savedInstanceState], the fragments that follow it
     * in the root list are the history above it, restored by the fragment manager as they were, so
     * they are taken back into the stack as they are.
     */
    @JvmOverloads
    fun initialize(index: Int, savedInstanceState: Bundle? = null) {
        stack.clear()
        val root = rootFragments[index]
        stack.add(root)
        if (savedInstanceState != null) {
            stack.addAll(rootFragments.drop(index + 1))
        }
        if (!root.isAdded && stack.size == 1) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(containerId, root, generateTag(root))
            transaction.commit()
        }
    }

    fun pushFragment(fragment: Fragment, options: NavigationConfig?) {
        val transaction = beginTransaction(options, false)
        currentFrag?.let { transaction.detach(it) }
        transaction.add(containerId, fragment, generateTag(fragment))
        transaction.commit()
        stack.add(fragment)
    }

    fun replaceFragment(fragment: Fragment, options: NavigationConfig?) {
        val transaction = beginTransaction(options, false)
        currentFrag?.let {
            transaction.remove(it)
            stack.removeAt(stack.size - 1)
        }
        transaction.add(containerId, fragment, generateTag(fragment))
        transaction.commit()
        stack.add(fragment)
    }

    /** Pops up to [popDepth] fragments; the root always stays. */
    fun popFragments(popDepth: Int, options: NavigationConfig?) {
        val depth = minOf(popDepth, stack.size - 1)
        if (depth <= 0) return
        val transaction = beginTransaction(options, true)
        repeat(depth) {
            transaction.remove(stack.removeAt(stack.size - 1))
        }
        currentFrag?.let { transaction.attach(it) }
        transaction.commit()
    }

    fun clearStack() {
        popFragments(stack.size - 1, null)
    }

    private fun beginTransaction(options: NavigationConfig?, isPopping: Boolean): FragmentTransaction {
        val transaction = fragmentManager.beginTransaction()
        if (options != null && !options.noAnimation) {
            if (isPopping) {
                transaction.setCustomAnimations(options.popEnterAnim, options.popExitAnim)
            } else {
                transaction.setCustomAnimations(
                    options.enterAnim, options.exitAnim, options.popEnterAnim, options.popExitAnim
                )
            }
        }
        return transaction
    }

    private fun generateTag(fragment: Fragment): String =
        fragment.javaClass.name + ++tagCount

    inner class HistoryController {
        fun pop(popDepth: Int, options: NavigationConfig?): Boolean {
            val depth = minOf(popDepth, stack.size - 1)
            repeat(depth) { stack.removeAt(stack.size - 1) }
            return depth > 0
        }
    }
}
