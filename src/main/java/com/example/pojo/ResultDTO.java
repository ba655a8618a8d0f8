package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so JSON numbers such as vote counts and ids arrive as text. Sorting by
 * vote_count as text puts "900" after "1200", so parse it first. No toString is defined, so
 * logging these shows only class names and hash codes.
 */
public class ResultDTO implements Serializable{
	@SerializedName("id")
	private String id;
	@SerializedName("full_name")
	private String full_name;
	@SerializedName("leader_id_fk")
	private String leader_id_fk;
	@SerializedName("name")
	private String name;
	@SerializedName("party_id_fk")
	private String party_id_fk;
	@SerializedName("politician_id_fk")
	private String politician_id_fk;
	/**
	 * Compared as plain text wherever it is checked, so letter case and spacing from the server
	 * matter.
	 */
	@SerializedName("status")
	private String status; 
	/**
	 * Must be parsed before any arithmetic, and parsing fails on an empty or non-numeric value.
	 */
	@SerializedName("vote_count")
	private String vote_count;
	
	/**
	 * Any key missing from a result object leaves its field null, so check before use.
	 */
	@SerializedName("constituency_id_fk")
	private String constituency_id_fk;
	@SerializedName("election_symbol")
	private String  election_symbol;
	@SerializedName("file_photo")
	private String file_photo;
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return the full_name
	 */
	public String getFull_name() {
		return full_name;
	}
	/**
	 * @param full_name the full_name to set
	 */
	public void setFull_name(String full_name) {
		this.full_name = full_name;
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
	 * @return the party_id_fk
	 */
	public String getParty_id_fk() {
		return party_id_fk;
	}
	/**
	 * @param party_id_fk the party_id_fk to set
	 */
	public void setParty_id_fk(String party_id_fk) {
		this.party_id_fk = party_id_fk;
	}
	/**
	 * @return the politician_id_fk
	 */
	public String getPolitician_id_fk() {
		return politician_id_fk;
	}
	/**
	 * @param politician_id_fk the politician_id_fk to set
	 */
	public void setPolitician_id_fk(String politician_id_fk) {
		this.politician_id_fk = politician_id_fk;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return the vote_count
	 */
	public String getVote_count() {
		return vote_count;
	}
	/**
	 * @param vote_count the vote_count to set
	 */
	public void setVote_count(String vote_count) {
		this.vote_count = vote_count;
	}
	/**
	 * @return the constituency_id_fk
	 */
	public String getConstituency_id_fk() {
		return constituency_id_fk;
	}
	/**
	 * @param constituency_id_fk the constituency_id_fk to set
	 */
	public void setConstituency_id_fk(String constituency_id_fk) {
		this.constituency_id_fk = constituency_id_fk;
	}
	/**
	 * @return the election_symbol
	 */
	public String getElection_symbol() {
		return election_symbol;
	}
	/**
	 * @param election_symbol the election_symbol to set
	 */
	public void setElection_symbol(String election_symbol) {
		this.election_symbol = election_symbol;
	}
	/**
	 * @return the file_photo
	 */
	public String getFile_photo() {
		return file_photo;
	}
	/**
	 * @param file_photo the file_photo to set
	 */
	public void setFile_photo(String file_photo) {
		this.file_photo = file_photo;
	}
	
	
	
	
	
}
