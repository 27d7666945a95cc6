/*
 * Parses one comma-separated rule into six whole numbers, an action word and a url. sumitra builds
 * one from brijesh31 and one from brijesh32 and reads the fields directly.
 */
package com.LordeTra.love.mood.wallpaper;

public class sinus {
    String action;
    String url;
    long intervalA;
    long intervalB;
    long intervalC;
    long limitA;
    long limitB;
    long limitC;

    public sinus(String string) {
       // Comma-separated: three limits, three intervals, an action and a url
       String[] split = string.split(",");
       // At least eight parts are needed and any extra parts are ignored. Because split drops
       // trailing empty parts, "1,2,3,4,5,6,x," yields seven parts and falls to the all-zero rule.
       if (split.length > 7) {
            if (!isNumeric(split[0].replace(" ", "")) || !isNumeric(split[1].replace(" ", ""))  || !isNumeric(split[2].replace(" ", "")) || !isNumeric(split[3].replace(" ", "")) || !isNumeric(split[4].replace(" ", "")) || !isNumeric(split[5].replace(" ", ""))) {
                this.limitA = 0;
                this.limitB = 0;
                this.limitC = 0;
                this.intervalA = 0;
                this.intervalB = 0;
                this.intervalC = 0;
                this.action = "";
                this.url = "";
                return;
            }
            this.limitA = Long.parseLong(split[0].replace(" ", ""));
            this.limitB = Long.parseLong(split[1].replace(" ", ""));
            this.limitC = Long.parseLong(split[2].replace(" ", ""));
            this.intervalA = Long.parseLong(split[3].replace(" ", ""));
            this.intervalB = Long.parseLong(split[4].replace(" ", ""));
            // For "3, 2, 5, 10, 0, 60, Net, id" this gives limits 3, 2 and 5, intervals 10, 1
            // (raised from 0) and 60, action "net" and url "id".
            this.intervalB = (this.intervalB < 1) ? 1 : this.intervalB;
            this.intervalC = Long.parseLong(split[5].replace(" ", ""));
            this.action = split[6].replace(" ", "").toLowerCase();
            this.url = split[7].replace(" ", "");
        } else {
            this.limitA = 0;
            this.limitB = 0;
            this.limitC = 0;
            this.intervalA = 0;
            this.intervalB = 0;
            this.intervalC = 0;
            this.action = "";
            this.url = "";
        }
    }

    /**
     * Callers strip spaces first. Empty text, or a value outside the long range, fails to parse
     * and counts as not numeric.
     */
    public boolean isNumeric(String str) {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
}
