package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PartyDTO implements Serializable {

	@SerializedName("email")
	private String email;
	@SerializedName("facebook")
	private String facebook;
	@SerializedName("flag")
	private String flag;
	/**
	 * Kept as the raw text from the server; no date parsing happens here.
	 */
	@SerializedName("founded_date")
	private String founded_date;
	/**
	 * The *_id_fk fields are Strings while id is an int, so matching another party's id against
	 * them needs a conversion.
	 */
	@SerializedName("founder_id_fk")
	private String founder_id_fk;
	/**
	 * hq_lat and hq_lon default to 0.0 when absent, so a missing location reads the same as a real
	 * point at 0,0.
	 */
	@SerializedName("hq_lat")
	private double hq_lat;
	@SerializedName("hq_location")
	private String hq_location;
	@SerializedName("hq_lon")
	private double hq_lon;
	/**
	 * Gson accepts a JSON number or a numeric string here, such as 12 or "12". Any other text
	 * makes the whole parse fail.
	 */
	@SerializedName("id")
	private int id;
	@SerializedName("intro")
	private String intro;
	/**
	 * Held as an int, not a boolean, so a JSON true or false here fails parsing. Callers have to
	 * compare it with a number.
	 */
	@SerializedName("is_active")
	private int is_active;
	@SerializedName("leader_id_fk")
	private String leader_id_fk;
	@SerializedName("logo")
	private String logo;
	@SerializedName("name")
	private String name;
	/**
	 * Kept as text even if it looks numeric, so comparing popularity as strings puts "9" after
	 * "10".
	 */
	@SerializedName("popularity")
	private String popularity;
	@SerializedName("slogan")
	private String slogan;
	/**
	 * Defaults to 0 when absent, so parties without the key all share the same order value.
	 */
	@SerializedName("sort_order")
	private int sort_order;
	@SerializedName("spokesperson_id_fk")
	private String spokesperson_id_fk;
	@SerializedName("twitter")
	private String twitter;
	@SerializedName("website")
	private String website;
	@Override
	public String toString() {
		return "PartyDTO [email=" + email + ", facebook=" + facebook
				+ ", flag=" + flag + ", founded_date=" + founded_date
				+ ", founder_id_fk=" + founder_id_fk + ", hq_lat=" + hq_lat
				+ ", hq_location=" + hq_location + ", hq_lon=" + hq_lon
				+ ", id=" + id + ", intro=" + intro + ", is_active="
				+ is_active + ", leader_id_fk=" + leader_id_fk + ", logo="
				+ logo + ", name=" + name + ", popularity=" + popularity
				+ ", slogan=" + slogan + ", sort_order=" + sort_order
				+ ", spokesperson_id_fk=" + spokesperson_id_fk + ", twitter="
				+ twitter + ", website=" + website + ", getEmail()="
				+ getEmail() + ", getFacebook()=" + getFacebook()
				+ ", getFlag()=" + getFlag() + ", getFounded_date()="
				+ getFounded_date() + ", getFounder_id_fk()="
				+ getFounder_id_fk() + ", getHq_lat()=" + getHq_lat()
				+ ", getHq_location()=" + getHq_location() + ", getHq_lon()="
				+ getHq_lon() + ", getId()=" + getId() + ", getIntro()="
				+ getIntro() + ", getIs_active()=" + getIs_active()
				+ ", getLeader_id_fk()=" + getLeader_id_fk() + ", getLogo()="
				+ getLogo() + ", getName()=" + getName() + ", getPopularity()="
				+ getPopularity() + ", getSlogan()=" + getSlogan()
				+ ", getSort_order()=" + getSort_order()
				+ ", getSpokesperson_id_fk()=" + getSpokesperson_id_fk()
				+ ", getTwitter()=" + getTwitter() + ", getWebsite()="
				+ getWebsite() + "]";
	}
	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}
	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * @return the facebook
	 */
	public String getFacebook() {
		return facebook;
	}
	/**
	 * @param facebook the facebook to set
	 */
	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}
	/**
	 * @return the flag
	 */
	public String getFlag() {
		return flag;
	}
	/**
	 * @param flag the flag to set
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}
	/**
	 * @return the founded_date
	 */
	public String getFounded_date() {
		return founded_date;
	}
	/**
	 * @param founded_date the founded_date to set
	 */
	public void setFounded_date(String founded_date) {
		this.founded_date = founded_date;
	}
	/**
	 * @return the founder_id_fk
	 */
	public String getFounder_id_fk() {
		return founder_id_fk;
	}
	/**
	 * @param founder_id_fk the founder_id_fk to set
	 */
	public void setFounder_id_fk(String founder_id_fk) {
		this.founder_id_fk = founder_id_fk;
	}
	/**
	 * @return the hq_lat
	 */
	public double getHq_lat() {
		return hq_lat;
	}
	/**
	 * @param hq_lat the hq_lat to set
	 */
	public void setHq_lat(double hq_lat) {
		this.hq_lat = hq_lat;
	}
	/**
	 * @return the hq_location
	 */
	public String getHq_location() {
		return hq_location;
	}
	/**
	 * @param hq_location the hq_location to set
	 */
	public void setHq_location(String hq_location) {
		this.hq_location = hq_location;
	}
	/**
	 * @return the hq_lon
	 */
	public double getHq_lon() {
		return hq_lon;
	}
	/**
	 * @param hq_lon the hq_lon to set
	 */
	public void setHq_lon(double hq_lon) {
		this.hq_lon = hq_lon;
	}
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return the intro
	 */
	public String getIntro() {
		return intro;
	}
	/**
	 * @param intro the intro to set
	 */
	public void setIntro(String intro) {
		this.intro = intro;
	}
	/**
	 * @return the is_active
	 */
	public int getIs_active() {
		return is_active;
	}
	/**
	 * @param is_active the is_active to set
	 */
	public void setIs_active(int is_active) {
		this.is_active = is_active;
	}
	/**
	 * @return the leader_id_fk
	 */
	public String getLeader_id_fk() {
		return leader_id_fk;
	}
	/**
	 * @param leader_id_fk the leader_id_fk to set
	 */
	public void setLeader_id_fk(String leader_id_fk) {
		this.leader_id_fk = leader_id_fk;
	}
	/**
	 * @return the logo
	 */
	public String getLogo() {
		return logo;
	}
	/**
	 * @param logo the logo to set
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the popularity
	 */
	public String getPopularity() {
		return popularity;
	}
	/**
	 * @param popularity the popularity to set
	 */
	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}
	/**
	 * @return the slogan
	 */
	public String getSlogan() {
		return slogan;
	}
	/**
	 * @param slogan the slogan to set
	 */
	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}
	/**
	 * @return the sort_order
	 */
	public int getSort_order() {
		return sort_order;
	}
	/**
	 * @param sort_order the sort_order to set
	 */
	public void setSort_order(int sort_order) {
		this.sort_order = sort_order;
	}
	/**
	 * @return the spokesperson_id_fk
	 */
	public String getSpokesperson_id_fk() {
		return spokesperson_id_fk;
	}
	/**
	 * @param spokesperson_id_fk the spokesperson_id_fk to set
	 */
	public void setSpokesperson_id_fk(String spokesperson_id_fk) {
		this.spokesperson_id_fk = spokesperson_id_fk;
	}
	/**
	 * @return the twitter
	 */
	public String getTwitter() {
		return twitter;
	}
	/**
	 * @param twitter the twitter to set
	 */
	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}
	/**
	 * @return the website
	 */
	public String getWebsite() {
		return website;
	}
	/**
	 * @param website the website to set
	 */
	public void setWebsite(String website) {
		this.website = website;
	}
	
	
}
