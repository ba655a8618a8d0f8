/*
 * Maps one politician record from JSON onto fourteen String fields through Gson's @SerializedName
 * keys, so a JSON key must match its annotation exactly for that field to be filled. Every value,
 * including ids and flags, is held as text, and a key absent from the JSON leaves its field null.
 * Candidate holds a list of these, and toString renders every field for logging.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CandidatePojo implements Serializable {

	/**
	 * "id" stays a String, so comparing it with another id needs equals rather than ==, and any
	 * numeric use needs parsing first.
	 */
	@SerializedName("id")
	private String id;
	@SerializedName("dob")
	private String dob;
	@SerializedName("education")
	private String education;
	@SerializedName("email")
	private String email;
	@SerializedName("facebook")
	private String facebook;
	@SerializedName("file_photo")
	private String file_photo;
	@SerializedName("full_name")
	private String full_name;
	@SerializedName("intro")
	private String intro;
	/**
	 * "is_active" is kept as text rather than a boolean, so callers compare it against the string
	 * the JSON sends; nothing here converts it.
	 */
	@SerializedName("is_active")
	private String is_active;
	/**
	 * Same JSON key as the party_id_fk fields in PartyCandidatesDTO and PartyCandidatesPojo, and
	 * likewise stored as a String.
	 */
	@SerializedName("party_id_fk")
	private String party_id_fk;
	/**
	 * "popularity" is a string, so sorting on it compares text: "9" sorts after "10" unless both
	 * are parsed as numbers first.
	 */
	@SerializedName("popularity")
	private String popularity;
	@SerializedName("residence")
	private String residence;
	@SerializedName("twitter")
	private String twitter;
	@SerializedName("website")
	private String website;

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints every field twice, first directly and then through its getter; since the getters
		// return the fields unchanged, both halves match, and null fields print as "null".
		return "CandidatePojo [id=" + id + ", dob=" + dob + ", education="
				+ education + ", email=" + email + ", facebook=" + facebook
				+ ", file_photo=" + file_photo + ", full_name=" + full_name
				+ ", intro=" + intro + ", is_active=" + is_active
				+ ", party_id_fk=" + party_id_fk + ", popularity=" + popularity
				+ ", residence=" + residence + ", twitter=" + twitter
				+ ", website=" + website + ", getId()=" + getId()
				+ ", getDob()=" + getDob() + ", getEducation()="
				+ getEducation() + ", getEmail()=" + getEmail()
				+ ", getFacebook()=" + getFacebook() + ", getFile_photo()="
				+ getFile_photo() + ", getFull_name()=" + getFull_name()
				+ ", getIntro()=" + getIntro() + ", getIs_active()="
				+ getIs_active() + ", getParty_id_fk()=" + getParty_id_fk()
				+ ", getPopularity()=" + getPopularity() + ", getResidence()="
				+ getResidence() + ", getTwitter()=" + getTwitter()
				+ ", getWebsite()=" + getWebsite() + "]";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFacebook() {
		return facebook;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public String getFile_photo() {
		return file_photo;
	}

	public void setFile_photo(String file_photo) {
		this.file_photo = file_photo;
	}

	public String getFull_name() {
		return full_name;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getIs_active() {
		return is_active;
	}

	public void setIs_active(String is_active) {
		this.is_active = is_active;
	}

	public String getParty_id_fk() {
		return party_id_fk;
	}

	public void setParty_id_fk(String party_id_fk) {
		this.party_id_fk = party_id_fk;
	}

	public String getPopularity() {
		return popularity;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}

	public String getResidence() {
		return residence;
	}

	public void setResidence(String residence) {
		this.residence = residence;
	}

	public String getTwitter() {
		return twitter;
	}

	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

}
