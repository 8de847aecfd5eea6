/*
 * Stand-in for com.bluebillywig.BBPlayerSetup (Blue Billywig player SDK, which no registry serves):
 * the playout and ad unit a player is made for.
 */
package com.bluebillywig;

public final class BBPlayerSetup {
    public String playout;
    public String adunit;
}
