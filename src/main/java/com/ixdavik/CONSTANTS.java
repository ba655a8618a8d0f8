/*
 * Gathers app-wide values in static fields: final int codes and String keys named after outcomes,
 * plus non-final statics that any class can reassign, with every later reader seeing the new
 * value.
 */
package com.ixdavik;

public class CONSTANTS {
	/**
	 * The int codes are all distinct (1 to 8, then 10), so a switch on them can have one case for
	 * each.
	 */
	public static final int ONSUCCESS = 1;
	public static final int ONFAILURE = 2;
	public static final int ONSTART = 3;
	public static final int ONFINISH = 4;
	public static final int ONCREDENTIALS_ERROR = 5;
	public static final int ONFREERESULTCOMPLETED = 6;
	public static final int ONSUCCESS_PARTY_CANDIDATE = 7;
	public static final int ONSUCCESSFULL_REGISTRATION = 8;
	public static final int ONSUCCESS_CHARTINFO = 10;
	public static final String FLURRY_AGENT_KEY = "YOUR_FLURRY_AGENT_KEY";
	public static final String ONSUCCESS_MSG = "ONSUCCESS_MSG";
	public static final String ONFAILURE_MSG = "ONFAILURE_MSG";
	public static final String ONSTART_MSG = "ONSTART_MSG";
	public static final String ONFINISH_MSG = "ONFINISH_MSG";
	public static final String ONCREDENTIALS_ERROR_MSG = "ONCREDENTIALS_ERROR_MSG";
	public static final String ONFREERESULTCOMPLETED_MSG = "ONFREERESULTCOMPLETED";
	public static final String ONSUCCESS_MSG_PARTY_CANDIDATE = "ONSUCCESS_MSG_PARTY_CANDIDATE";
	public static final String ONSUCCESSFULL_REGISTRATION_MSG = "ONSUCCESSFULL_REGISTRATION_MSG";
	public static final String ONSUCCESS_CHARTINFO_MSG = "ONSUCCESS_CHARTINFO_MSG";
	
	/**
	 * This field and those below are mutable shared state with no synchronization here, and each
	 * keeps its initial value until reassigned.
	 */
	public static boolean isLoggedIn = false;
	
	public static String DIALOG_TITLE_STR = "NO_TITLE";
	public static String DIALOG_MESSAGE_STR = "NO_MESSAGE";
	public static String DIALOG_POSITIVE_BTN_STR = "NO_POSITIVE_BTN_STR";
	public static String DIALOG_NEGATIVE_BTN_STR = "DIALOG_NEGATIVE_BTN_STR";
	public static boolean isDebugable = false;
	
	/**
	 * These five figures start as "No Value" rather than null, so code showing them needs no null
	 * check before they are first set.
	 */
	public static String NOMINATION_AREA = "No Value";
	public static String REGISTERED_VOTES = "No Value";
	public static String POLLED_VOTES = "No Value";
	public static String VALID_VOTES = "No Value";
	public static String TURNOUT = "No Value";
}
