/*
 * Stand-in for Cicerone 5 (ru.terrakok.cicerone), which no registry serves (only the 7.x API under
 * another package is). Holds the members the app calls: a router turns calls into commands, the
 * command buffer hands them to the navigator that is set (or keeps them until one is), and the
 * app's own navigators (app/navigation*) apply them to the fragment manager.
 */
package ru.terrakok.cicerone;

import java.util.LinkedList;
import java.util.Queue;

import ru.terrakok.cicerone.commands.Command;

/**
 * Passes commands to the navigator that is set; while none is, keeps them and hands them over when
 * one is set.
 */
public class CommandBuffer implements NavigatorHolder {
    private Navigator navigator;
    private final Queue<Command[]> pendingCommands = new LinkedList<>();

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (!pendingCommands.isEmpty()) {
            if (this.navigator == null) break;
            executeCommands(pendingCommands.poll());
        }
    }

    void executeCommands(Command[] commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pendingCommands.add(commands);
        }
    }
}
