/*
 * Maps one candidate record from JSON onto thirteen String fields whose keys match
 * PartyCandidatesPojo one for one, so either class can receive the same element.
 * PartyCandidateDTOList collects these from its "candidates" array. Ids, status and vote counts
 * are all stored as text, and a key missing from the JSON leaves its field null.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PartyCandidatesDTO implements Serializable {
	/**
	 * "id" is a String here, unlike the int id in ContituenciesDTOs, so the two can't be compared
	 * without parsing.
	 */
	@SerializedName("id")
	private String id;
	/**
	 * The four _id_fk fields are plain strings; nothing in this class looks them up, so any
	 * matching against other records' ids is done by the caller with equals.
	 */
	@SerializedName("politician_id_fk")
	private String politician_id_fk;
	@SerializedName("constituency_id_fk")
	private String constituency_id_fk;
	@SerializedName("party_id_fk")
	private String party_id_fk;
	@SerializedName("leader_id_fk")
	private String leader_id_fk;
	@SerializedName("election_symbol")
	private String election_symbol;
	/**
	 * "status" is free text; no set of allowed values is checked here.
	 */
	@SerializedName("status")
	private String status;
	/**
	 * "vote_count" is text, so ranking candidates by it requires parsing: as strings, "1200" sorts
	 * before "950".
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
	@SerializedName("name")
	private String name;

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints the fields in alphabetical order of name, then every getter in the same order, so
		// each value appears twice; the label at the start reads "PartyCandidateDTO".
		return "PartyCandidateDTO [constituency=" + constituency
				+ ", constituency_id_fk=" + constituency_id_fk
				+ ", election_symbol=" + election_symbol + ", file_photo="
				+ file_photo + ", full_name=" + full_name + ", id=" + id
				+ ", leader_id_fk=" + leader_id_fk + ", name=" + name
				+ ", party_id_fk=" + party_id_fk + ", politician_id_fk="
				+ politician_id_fk + ", status=" + status + ", subtitle="
				+ subtitle + ", vote_count=" + vote_count
				+ ", getConstituency()=" + getConstituency()
				+ ", getConstituency_id_fk()=" + getConstituency_id_fk()
				+ ", getElection_symbol()=" + getElection_symbol()
				+ ", getFile_photo()=" + getFile_photo() + ", getFull_name()="
				+ getFull_name() + ", getId()=" + getId()
				+ ", getLeader_id_fk()=" + getLeader_id_fk() + ", getName()="
				+ getName() + ", getParty_id_fk()=" + getParty_id_fk()
				+ ", getPolitician_id_fk()=" + getPolitician_id_fk()
				+ ", getStatus()=" + getStatus() + ", getSubtitle()="
				+ getSubtitle() + ", getVote_count()=" + getVote_count() + "]";
	}

	/**
	 * The accessors below are in alphabetical order and pass values through unchanged, with no
	 * trimming, parsing or null checks.
	 */
	public String getConstituency() {
		return constituency;
	}

	public void setConstituency(String constituency) {
		this.constituency = constituency;
	}

	public String getConstituency_id_fk() {
		return constituency_id_fk;
	}

	public void setConstituency_id_fk(String constituency_id_fk) {
		this.constituency_id_fk = constituency_id_fk;
	}

	public String getElection_symbol() {
		return election_symbol;
	}

	public void setElection_symbol(String election_symbol) {
		this.election_symbol = election_symbol;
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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLeader_id_fk() {
		return leader_id_fk;
	}

	public void setLeader_id_fk(String leader_id_fk) {
		this.leader_id_fk = leader_id_fk;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParty_id_fk() {
		return party_id_fk;
	}

	public void setParty_id_fk(String party_id_fk) {
		this.party_id_fk = party_id_fk;
	}

	public String getPolitician_id_fk() {
		return politician_id_fk;
	}

	public void setPolitician_id_fk(String politician_id_fk) {
		this.politician_id_fk = politician_id_fk;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getVote_count() {
		return vote_count;
	}

	public void setVote_count(String vote_count) {
		this.vote_count = vote_count;
	}

}
