package com.galvozo.leningrad;

/**
 * Timing shared by the guide screens.
 */
public class Timing
{
    /** Milliseconds that Anyview stays open before a tap may close it. */
    public static final int minimumViewTime = 1000;
}
