/*
 * Holds one candidate record from JSON in thirteen String fields whose @SerializedName keys match
 * PartyCandidatesDTO one for one, so Gson fills either class from the same element in the same
 * way. The only difference in the shown code is toString's field order, which here follows
 * declaration order. Missing keys leave null, and all numbers and ids arrive as text.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PartyCandidatesPojo implements Serializable {

	/**
	 * The ids here are Strings, so equality checks need equals, and a value like "07" does not
	 * match "7".
	 */
	@SerializedName("id")
	private String id;
	@SerializedName("politician_id_fk")
	private String politician_id_fk;
	@SerializedName("constituency_id_fk")
	private String constituency_id_fk;
	@SerializedName("party_id_fk")
	private String party_id_fk;
	@SerializedName("leader_id_fk")
	private String leader_id_fk;
	/**
	 * "election_symbol" is also a key in ContituenciesDTOs, where it has the same String type.
	 */
	@SerializedName("election_symbol")
	private String election_symbol;
	/**
	 * "status" is stored as free text; no set of allowed values is checked here.
	 */
	@SerializedName("status")
	private String status;
	/**
	 * "vote_count" must be parsed before summing: concatenating "300" + "200" as Strings gives
	 * "300200", not 500.
	 */
	@SerializedName("vote_count")
	private String vote_count;
	@SerializedName("constituency")
	private String constituency;
	@SerializedName("subtitle")
	private String subtitle;
	@SerializedName("full_name")
	private String full_name;
	@SerializedName("file_photo")
	private String file_photo;
	/**
	 * "name" and "full_name" are separate keys; Gson fills each independently, and neither is
	 * derived from the other.
	 */
	@SerializedName("name")
	private String name;
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints the fields in declaration order, then every getter in the same order, so each
		// value appears twice and null fields print as "null".
		return "PartyCandidatesPojo [id=" + id + ", politician_id_fk="
				+ politician_id_fk + ", constituency_id_fk="
				+ constituency_id_fk + ", party_id_fk=" + party_id_fk
				+ ", leader_id_fk=" + leader_id_fk + ", election_symbol="
				+ election_symbol + ", status=" + status + ", vote_count="
				+ vote_count + ", constituency=" + constituency + ", subtitle="
				+ subtitle + ", full_name=" + full_name + ", file_photo="
				+ file_photo + ", name=" + name + ", getId()=" + getId()
				+ ", getPolitician_id_fk()=" + getPolitician_id_fk()
				+ ", getConstituency_id_fk()=" + getConstituency_id_fk()
				+ ", getParty_id_fk()=" + getParty_id_fk()
				+ ", getLeader_id_fk()=" + getLeader_id_fk()
				+ ", getElection_symbol()=" + getElection_symbol()
				+ ", getStatus()=" + getStatus() + ", getVote_count()="
				+ getVote_count() + ", getConstituency()=" + getConstituency()
				+ ", getSubtitle()=" + getSubtitle() + ", getFull_name()="
				+ getFull_name() + ", getFile_photo()=" + getFile_photo()
				+ ", getName()=" + getName() + "]";
	}

	/**
	 * The accessors pass values through unchanged, with no parsing, trimming or null checks, so a
	 * setter can store null.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPolitician_id_fk() {
		return politician_id_fk;
	}

	public void setPolitician_id_fk(String politician_id_fk) {
		this.politician_id_fk = politician_id_fk;
	}

	public String getConstituency_id_fk() {
		return constituency_id_fk;
	}

	public void setConstituency_id_fk(String constituency_id_fk) {
		this.constituency_id_fk = constituency_id_fk;
	}

	public String getParty_id_fk() {
		return party_id_fk;
	}

	public void setParty_id_fk(String party_id_fk) {
		this.party_id_fk = party_id_fk;
	}

	public String getLeader_id_fk() {
		return leader_id_fk;
	}

	public void setLeader_id_fk(String leader_id_fk) {
		this.leader_id_fk = leader_id_fk;
	}

	public String getElection_symbol() {
		return election_symbol;
	}

	public void setElection_symbol(String election_symbol) {
		this.election_symbol = election_symbol;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getVote_count() {
		return vote_count;
	}

	public void setVote_count(String vote_count) {
		this.vote_count = vote_count;
	}

	public String getConstituency() {
		return constituency;
	}

	public void setConstituency(String constituency) {
		this.constituency = constituency;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getFull_name() {
		return full_name;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public String getFile_photo() {
		return file_photo;
	}

	public void setFile_photo(String file_photo) {
		this.file_photo = file_photo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
