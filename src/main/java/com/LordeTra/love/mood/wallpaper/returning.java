/*
 * Plain holder that sumitra fills with Gson from the JSON stored under "hallmark". Keys missing
 * from that JSON leave strings null and longs zero, which is why callers check for null before
 * use.
 */
package com.LordeTra.love.mood.wallpaper;

// Field names are bound to JSON keys by Gson
public class returning {
    public String brijesh11;
    public String brijesh12;
    public String brijesh21;
    public String brijesh22;
    public String brijesh31;
    public String brijesh32;
    public String brijesh41;
    public String brijesh42;
    public String communion;
    public long freely;
    public String garments;
    public long immunity;
    public String mature;
    public long msie;
    public long muscle;
    public String nityagopal;
    public long tiava;
}
