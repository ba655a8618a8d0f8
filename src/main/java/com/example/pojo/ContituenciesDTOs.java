/*
 * Maps one constituency record from JSON: id and the three vote counts are ints, and the rest are
 * Strings. Gson fills each field by its @SerializedName key, and an absent key leaves 0 for a
 * number and null for text, so a count of 0 cannot be told apart from a missing one. The class has
 * no behaviour beyond its accessors and toString.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

public class ContituenciesDTOs {
	/**
	 * The id is an int here, while the candidate records hold their ids as Strings, so matching
	 * the two needs a parse or a conversion.
	 */
	@SerializedName("id")
	private int 	id;
	@SerializedName("name")	
	private String	name;
	@SerializedName("subtitle")	
	private String	subtitle;
	@SerializedName("assembly")	
	private String	assembly;
	@SerializedName("election")	
	private String	election;
	@SerializedName("location")	
	private String	location;
	/**
	 * These counts are plain ints, so a turnout ratio such as polled_votes / registered_voters
	 * uses integer division: 600 of 1000 gives 0 unless one operand is cast to double first.
	 */
	@SerializedName("registered_voters")	
	private int	registered_voters;
	@SerializedName("polled_votes")	
	private int	polled_votes;
	@SerializedName("valid_votes")	
	private int	valid_votes;
	@SerializedName("result_status")	
	private String	result_status;
	@SerializedName("election_symbol")	
	private String	election_symbol;
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The summary covers every field except election_symbol, which has to be read through its
		// getter.
		return "ContituenciesDTOs [id=" + id + ", name=" + name
				+ ", subtitle=" + subtitle + ", assembly=" + assembly
				+ ", election=" + election + ", location=" + location
				+ ", registered_voters=" + registered_voters
				+ ", polled_votes=" + polled_votes + ", valid_votes="
				+ valid_votes + ", result_status=" + result_status + "]";
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getAssembly() {
		return assembly;
	}
	public void setAssembly(String assembly) {
		this.assembly = assembly;
	}
	public String getElection() {
		return election;
	}
	public void setElection(String election) {
		this.election = election;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public int getRegistered_voters() {
		return registered_voters;
	}
	public void setRegistered_voters(int registered_voters) {
		this.registered_voters = registered_voters;
	}
	public int getPolled_votes() {
		return polled_votes;
	}
	public void setPolled_votes(int polled_votes) {
		this.polled_votes = polled_votes;
	}
	public int getValid_votes() {
		return valid_votes;
	}
	public void setValid_votes(int valid_votes) {
		this.valid_votes = valid_votes;
	}
	public String getResult_status() {
		return result_status;
	}
	public void setResult_status(String result_status) {
		this.result_status = result_status;
	}
	public String getElection_symbol() {
		return election_symbol;
	}
	public void setElection_symbol(String election_symbol) {
		this.election_symbol = election_symbol;
	}
}
