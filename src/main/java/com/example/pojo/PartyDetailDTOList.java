/*
 * Wraps the array that Gson finds under the JSON key "founder" as a list of PartyDetailDTO. It is
 * read and replaced whole through its getter and setter.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PartyDetailDTOList implements Serializable{

	/**
	 * The JSON key is "founder" even though the entries are PartyDetailDTO. Changing the key
	 * changes which array of the response fills this list.
	 */
	@SerializedName("founder")
	private ArrayList<PartyDetailDTO>partyDetailDTOs;

	/**
	 * @return the partyDetailDTOs
	 */
	public ArrayList<PartyDetailDTO> getPartyDetailDTOs() {
		return partyDetailDTOs;
	}

	/**
	 * @param partyDetailDTOs the partyDetailDTOs to set
	 */
	public void setPartyDetailDTOs(ArrayList<PartyDetailDTO> partyDetailDTOs) {
		this.partyDetailDTOs = partyDetailDTOs;
	}

	@Override
	public String toString() {
		return "PartyDetailDTOList [partyDetailDTOs=" + partyDetailDTOs
				+ ", getPartyDetailDTOs()=" + getPartyDetailDTOs() + "]";
	}
	
	
}
