/*
 * Holds the preferences file name and the key strings that Settings and TvListAdapter read and
 * write.
 */
package com.jalrerex.Denton;

public class PrefKeys {

    public static String PREF_FILE = "My_Pref";
    public static String TV_NAME = "Tv_Name";
    public static String CON_MODE = "Con_Mode";
    public static String VIBRATION = "Vibration";
    public static String SOUND = "Sound";
    public static String FLAG_TV = "Flag_tv";
    public static String FLAG_CON = "Flag_con";

}
