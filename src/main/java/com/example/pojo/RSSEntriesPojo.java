/*
 * Holds one feed item as Gson reads it from the entries array of the news reply. Each field comes
 * from the JSON key in its annotation and is kept as the raw string, with no parsing of the date
 * or the content.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One news item of the feed.
 */
public class RSSEntriesPojo implements Serializable {

	@SerializedName("title")
	private String title;

	@SerializedName("link")
	private String link;

	@SerializedName("publishedDate")
	private String publishedDate;

	@SerializedName("contentSnippet")
	private String contentSnippet;

	@SerializedName("content")
	private String content;

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getPublishedDate() {
		return publishedDate;
	}

	public String getContentSnippet() {
		return contentSnippet;
	}

	public String getContent() {
		return content;
	}
}
