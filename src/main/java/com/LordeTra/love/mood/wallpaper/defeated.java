/*
 * Holds a pushed long paired with a returning value, both public fields.
 */
package com.LordeTra.love.mood.wallpaper;

public class defeated {

    public long pushed;
    public returning privilege;
}
