/*
 * Mirrors the nesting of the news reply so Gson can fill it level by level: responseData, then
 * feed, then the entries list. A missing level stays null, so each getter along that path can
 * return null.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The news reply: {"responseData":{"feed":{"entries":[...]}}}.
 */
public class RSSNewsPojo {

	@SerializedName("responseData")
	private ResponseData responseData;

	public ResponseData getResponseData() {
		return responseData;
	}

	public static class ResponseData {
		@SerializedName("feed")
		private Feed feed;

		public Feed getFeed() {
			return feed;
		}
	}

	public static class Feed {
		@SerializedName("entries")
		private ArrayList<RSSEntriesPojo> entries;

		public ArrayList<RSSEntriesPojo> getEntries() {
			return entries;
		}
	}
}
